package com.quicksdk.entity;

/**
 * Part of the QuickSDK stand-in (see com.quicksdk.QuickSDK): the game's role. The level that the
 * game sets as the user level is the role level that the channel reads.
 */
public class GameRoleInfo {
    private String serverID;
    private String serverName;
    private String gameRoleName;
    private String gameRoleID;
    private String gameRoleLevel;
    private String vipLevel;
    private String gameBalance;
    private String partyName;

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerName() {
        return serverName;
    }

    public void setGameRoleName(String gameRoleName) {
        this.gameRoleName = gameRoleName;
    }

    public String getGameRoleName() {
        return gameRoleName;
    }

    public void setGameRoleID(String gameRoleID) {
        this.gameRoleID = gameRoleID;
    }

    public String getGameRoleID() {
        return gameRoleID;
    }

    public void setGameUserLevel(String gameUserLevel) {
        this.gameRoleLevel = gameUserLevel;
    }

    public String getGameRoleLevel() {
        return gameRoleLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setGameBalance(String gameBalance) {
        this.gameBalance = gameBalance;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }
}
