/*
 * Serializable value object holding a team's name, a picture reference and three text sections.
 * Setters store values as given, including null, and each getter returns an empty string in place
 * of null.
 */
package com.zensanor.android.fyqq.shell.bean;

import java.io.Serializable;

public class TeamBean implements Serializable {
    private String name;
    private String picture;
    private String summary;
    private String history;
    private String reform;

    /**
     * An empty result cannot tell a name that was never set apart from one set to null or to an
     * empty string.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture == null ? "" : picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getSummary() {
        return summary == null ? "" : summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getHistory() {
        return history == null ? "" : history;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public String getReform() {
        return reform == null ? "" : reform;
    }

    public void setReform(String reform) {
        this.reform = reform;
    }
}
