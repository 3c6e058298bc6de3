/*
 * Holds seven optional profile strings as plain bean fields with getters and setters. Moshi maps
 * each field to the key in its annotation, so avatar travels as userAvatar and name as userName.
 * The other fields keep their Java names as keys.
 */
package com.brarimex.glance.app.http.data.resq;

import com.squareup.moshi.Json;

/**
 * The body of user/edit. Every field is optional; the JSON names are the ones user/userInfo
 * answers with, so a saved profile reads back under the same keys.
 */
public class UserReq {
    @Json(name = "userAvatar")
    private String avatar;
    @Json(name = "userName")
    private String name;
    @Json(name = "nickName")
    private String nickName;
    @Json(name = "email")
    private String email;
    @Json(name = "companyName")
    private String companyName;
    @Json(name = "jobTitle")
    private String jobTitle;
    @Json(name = "companyCode")
    private String companyCode;

    public String getAvatar() { return avatar; }
    /**
     * An unset field stays null, and Moshi leaves null fields out of the written JSON unless
     * serializeNulls is enabled.
     */
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getCompanyName() { return companyName; }
    public void setCompanyName(String companyName) { this.companyName = companyName; }
    public String getJobTitle() { return jobTitle; }
    public void setJobTitle(String jobTitle) { this.jobTitle = jobTitle; }
    public String getCompanyCode() { return companyCode; }
    public void setCompanyCode(String companyCode) { this.companyCode = companyCode; }

    /** The avatar value to send once the picture is uploaded: its URL. */
    public String avatarFor(String url) { return url; }
}
