/*
 * Reports whether an app with a given package name is installed by scanning the device's
 * installed-package list; the constants supply package names to pass in.
 */
package com.belvitix.tsc.tools;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

/**
 * 判断是否安装指定APP
 *
 */
public class InstalledAppChecker {
	public static final String WECHAT_PACKAGE="com.tencent.mm";
	public static final String QQ_PACKAGE="com.tencent.mobileqq";
	public static final String QZONE_PACKAGE="com.qzone";
	public static final String WEIBO_PACKAGE="com.sina.weibo";
	public static final String EMPTY_PACKAGE="";


	/**
	 * 判断是否安装某个APP
	 * @param context  上下文
	 * @param packageName 包名，如 InstalledAppChecker.WECHAT_PACKAGE
	 * @return {@code true}是|{@code false}否
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
		// Flag 0 asks for no extra package details, since only packageName is compared; the loop
		// returns true on the first match and false once the whole list has been checked.
		List<PackageInfo> packageList = context.getPackageManager().getInstalledPackages(0);
		if(packageList!=null) {
			for (int i = 0; i < packageList.size(); i++) {
				PackageInfo pInfo = packageList.get(i);
				if (packageName.equals(pInfo.packageName)) {
					return true;
				}
			}
		}
		return false;
	}
}
