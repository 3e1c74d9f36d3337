/*
 * Room entity for one game download record. Its private fields become table columns, and Room
 * reads and writes them through the matching public getters and setters. Because gameId is the
 * primary key, the table holds at most one row per game. The class only stores values and builds a
 * debug string, so any rule about status, progress or offsets lives with the code that sets them.
 */
package com.dalsalor.common.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class DownloadEntity {

    private String url;
    private String path; //文件下载后保存在手机本地的路径
    private String key;
    /**
     * Primary key without autoGenerate, so the caller must set gameId before inserting; an unset
     * id stays 0 and every such row would collide on key 0. As a primitive int it can never be
     * null, whatever the annotation says.
     */
    @NonNull
    @PrimaryKey
    private int gameId;
    private String icon;
    private String packageName;
    private String md5;
    private String agent;
    private long createTime;
    private String gameName;
    private int subpackTimes;
    private int progress;
    /**
     * Room stores this boolean as an integer column, 1 for true and 0 for false.
     */
    private boolean showInstalled;
    private int status;
    private long offset;
    private long total;
    private int platformId;
    private int isGame;
    private int formType;
    /**
     * Explicitly 0, which is also the default an int field gets, so a freshly built entity reports
     * packageType 0 until setPackageType is called.
     */
    private int packageType = 0;
    /**
     * Stored as a REAL column by Room; it is the one field that toString leaves out.
     */
    private float score;
    
    public String getAgent() {
        return agent;
    }
    
    public long getCreateTime() {
        return createTime;
    }
    
    public int getFormType() {
        return formType;
    }
    
    public int getGameId() {
        return gameId;
    }
    
    public String getGameName() {
        return gameName;
    }
    
    public String getIcon() {
        return icon;
    }
    
    public int getIsGame() {
        return isGame;
    }
    
    public String getKey() {
        return key;
    }
    
    public String getMd5() {
        return md5;
    }
    
    public long getOffset() {
        return offset;
    }
    
    public String getPackageName() {
        return packageName;
    }
    
    public int getPackageType() {
        return packageType;
    }
    
    public String getPath() {
        return path;
    }
    
    public int getPlatformId() {
        return platformId;
    }
    
    public int getProgress() {
        return progress;
    }
    
    public float getScore() {
        return score;
    }
    
    public int getStatus() {
        return status;
    }
    
    public int getSubpackTimes() {
        return subpackTimes;
    }
    
    public long getTotal() {
        return total;
    }
    
    public String getUrl() {
        return url;
    }
    
    public boolean isShowInstalled() {
        return showInstalled;
    }
    
    public void setAgent(String agent) {
        this.agent = agent;
    }
    
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    
    public void setFormType(int formType) {
        this.formType = formType;
    }
    
    /**
     * Room's update and delete match rows by primary key, so changing gameId on a loaded entity
     * makes a later update target a different row, or none.
     */
    public void setGameId(int gameId) {
        this.gameId = gameId;
    }
    
    public void setGameName(String gameName) {
        this.gameName = gameName;
    }
    
    public void setIcon(String icon) {
        this.icon = icon;
    }
    
    public void setIsGame(int isGame) {
        this.isGame = isGame;
    }
    
    public void setKey(String key) {
        this.key = key;
    }
    
    public void setMd5(String md5) {
        this.md5 = md5;
    }
    
    public void setOffset(long offset) {
        this.offset = offset;
    }
    
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
    
    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }
    
    public void setPath(String path) {
        this.path = path;
    }
    
    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }
    
    public void setProgress(int progress) {
        this.progress = progress;
    }
    
    public void setScore(float score) {
        this.score = score;
    }
    
    public void setShowInstalled(boolean showInstalled) {
        this.showInstalled = showInstalled;
    }
    
    public void setStatus(int status) {
        this.status = status;
    }
    
    public void setSubpackTimes(int subpackTimes) {
        this.subpackTimes = subpackTimes;
    }
    
    public void setTotal(long total) {
        this.total = total;
    }
    
    public void setUrl(String url) {
        this.url = url;
    }
    
    @Override
    public String toString() {
        // Builds a one-line debug string from every column except score. gameName is printed
        // without quotes while the other strings are wrapped in single quotes, and null strings
        // appear as the text null.
        return "DownloadEntity{" +
                ", path='" + path + '\'' +
                ", key='" + key + '\'' +
                ", url='" + url + '\'' +
                ", gameId=" + gameId +
                ", icon='" + icon + '\'' +
                ", packageName='" + packageName + '\'' +
                ", md5='" + md5 + '\'' +
                ", agent='" + agent + '\'' +
                ", createTime=" + createTime +
                ", isGame=" + isGame +
                ", status=" + status +
                ", gameName=" + gameName +
                ", subpackTimes=" + subpackTimes +
                ", progress=" + progress +
                ", showInstalled=" + showInstalled +
                ", offset=" + offset +
                ", total=" + total +
                ", platformId=" + platformId +
                ", formType=" + formType +
                ", packageType=" + packageType +
                '}';
    }
}
