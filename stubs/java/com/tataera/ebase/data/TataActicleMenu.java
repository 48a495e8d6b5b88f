// Stand-in for the maker's content SDK menu (com.tataera.*, not to be had).
package com.tataera.ebase.data;

import java.io.Serializable;
import java.util.List;

public class TataActicleMenu implements Serializable {
	private final String label;
	private final String code;
	private final List<TataActicle> acticles;

	public TataActicleMenu(String label, String code, List<TataActicle> acticles) {
		this.label = label;
		this.code = code;
		this.acticles = acticles;
	}

	public String getLabel() {
		return label;
	}

	public String getCode() {
		return code;
	}

	public List<TataActicle> getActicles() {
		return acticles;
	}
}
