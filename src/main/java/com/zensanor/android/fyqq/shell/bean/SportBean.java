/*
 * Carries one sport's six text values between screens as a Serializable object. The fields start
 * null and setters store whatever they are given, while each getter turns null into an empty
 * string so callers can display any field without a null check.
 */
package com.zensanor.android.fyqq.shell.bean;

import java.io.Serializable;

public class SportBean implements Serializable {
    private String ming;
    private String jianjie;
    private String lishi;
    private String yaoqiu;
    private String guize;
    private String picture;

    /**
     * Every getter here follows the same null-to-empty rule, so to callers an unset field looks
     * the same as a field set to an empty string.
     */
    public String getMing() {
        return ming == null ? "" : ming;
    }

    public void setMing(String ming) {
        this.ming = ming;
    }

    public String getJianjie() {
        return jianjie == null ? "" : jianjie;
    }

    public void setJianjie(String jianjie) {
        this.jianjie = jianjie;
    }

    public String getLishi() {
        return lishi == null ? "" : lishi;
    }

    public void setLishi(String lishi) {
        this.lishi = lishi;
    }

    public String getYaoqiu() {
        return yaoqiu == null ? "" : yaoqiu;
    }

    public void setYaoqiu(String yaoqiu) {
        this.yaoqiu = yaoqiu;
    }

    public String getGuize() {
        return guize == null ? "" : guize;
    }

    public void setGuize(String guize) {
        this.guize = guize;
    }

    public String getPicture() {
        return picture == null ? "" : picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
