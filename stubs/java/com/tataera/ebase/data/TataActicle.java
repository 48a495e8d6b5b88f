// Stand-in for the maker's content SDK article (com.tataera.*, not to be had).
package com.tataera.ebase.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TataActicle implements Serializable {
	private long id;
	private String title;
	private String type;
	private String subtitle;
	private String url;
	/** The articles of a row that shows three of them. */
	public List<TataActicle> acticles = new ArrayList<TataActicle>();

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
