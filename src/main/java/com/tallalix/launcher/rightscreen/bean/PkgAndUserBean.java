/*
 * Pairs a package name with a user number, and toString renders both as {packageName='x',
 * userNum=0}.
 */
package com.tallalix.launcher.rightscreen.bean;

public class PkgAndUserBean {
	public String packageName;
	public long userNum;
	public PkgAndUserBean(String pkg,long user){
		this.packageName = pkg;
		this.userNum = user;
	}

	@Override
	public String toString() {
		return "{" +
				"packageName='" + packageName + '\'' +
				", userNum=" + userNum +
				'}';
	}
}
