// Stand-in for the maker's sign-in service (com.tataera.*, not to be had), plain: a user.
package com.tataera.user;

public class User {
	private final String account;
	private final String userCode;
	private final String nickname;
	private final String headImg;

	public User(String account, String userCode, String nickname, String headImg) {
		this.account = account;
		this.userCode = userCode;
		this.nickname = nickname;
		this.headImg = headImg;
	}

	public String getAccount() {
		return account;
	}

	public String getUserCode() {
		return userCode;
	}

	public String getNickname() {
		return nickname;
	}

	public String getHeadImg() {
		return headImg;
	}
}
