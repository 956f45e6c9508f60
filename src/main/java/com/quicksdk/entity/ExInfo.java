/*
 * Holds one crash or exception report as plain mutable fields: device readings such as CPU name,
 * storage card and system memory sizes and battery level, the game user and role, and the
 * exception's type, trace and count. Every value is kept as a String, so numeric readings must be
 * formatted by whoever fills the object. Nothing is validated or defaulted, so an unset field
 * reads back as null.
 */
package com.quicksdk.entity;

public class ExInfo {

	private String cpuName;// CPU 名称
	private String sdMem;// 存储卡大小
	private String sdAvailableMem;// 存储卡可用大小
	private String totalMem;// 系统内存大小
	private String crashMem;// 剩余系统内存
	/**
	 * Crash flag, kept as text like the other fields; no values are checked here.
	 */
	private String isCrash;
	private String batteryLevel;// 电池电量
	private String crashNode;//崩溃接点

	private String uid;//游戏用户id
	private String userName;//游戏用户名
	private String roleName; // 游戏角色名
	private String eType;// 异常类型
	private String eTrace;// 异常追踪
	private String eNum;// 异常数量

	public String getBatteryLevel() {
		return batteryLevel;
	}

	public String getCpuName() {
		return cpuName;
	}

	public String getCrashMem() {
		return crashMem;
	}

	public String getCrashNode() {
		return crashNode;
	}

	public String getIsCrash() {
		return isCrash;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getSdAvailableMem() {
		return sdAvailableMem;
	}

	public String getSdMem() {
		return sdMem;
	}

	public String getTotalMem() {
		return totalMem;
	}

	public String getUid() {
		return uid;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * Accessors for the e-prefixed fields keep the field name as written after get or set, giving
	 * geteNum, geteTrace and geteType rather than capitalising the e.
	 */
	public String geteNum() {
		return eNum;
	}

	public String geteTrace() {
		return eTrace;
	}

	public String geteType() {
		return eType;
	}

	public void setBatteryLevel(String batteryLevel) {
		this.batteryLevel = batteryLevel;
	}

	public void setCpuName(String cpuName) {
		this.cpuName = cpuName;
	}

	public void setCrashMem(String crashMem) {
		this.crashMem = crashMem;
	}

	public void setCrashNode(String crashNode) {
		this.crashNode = crashNode;
	}

	public void setIsCrash(String isCrash) {
		this.isCrash = isCrash;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setSdAvailableMem(String sdAvailableMem) {
		this.sdAvailableMem = sdAvailableMem;
	}

	public void setSdMem(String sdMem) {
		this.sdMem = sdMem;
	}

	public void setTotalMem(String totalMem) {
		this.totalMem = totalMem;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void seteNum(String eNum) {
		this.eNum = eNum;
	}

	public void seteTrace(String eTrace) {
		this.eTrace = eTrace;
	}

	public void seteType(String eType) {
		this.eType = eType;
	}
}
