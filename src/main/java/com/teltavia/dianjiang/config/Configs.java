package com.teltavia.dianjiang.config;

/**
 * 应用配置
 */
public class Configs {

	/**
	 * 应用在服务器上的编号
	 */
	public static String appId = "dianjiang";

	/**
	 * 服务器根地址，请求地址为它加上接口名，如 serverUrl + "hotline.html"
	 */
	public static String serverUrl = "https://api.city-portal.example/";
}
