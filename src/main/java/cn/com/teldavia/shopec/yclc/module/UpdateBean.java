/*
 * Gson fills these fields from the data part of the checkupdate answer, matching JSON keys to
 * field names, so renaming a field stops it from being filled.
 */
package cn.com.teldavia.shopec.yclc.module;

/**
 * The update check's answer: build above the app's own (10) means a newer version.
 */
public class UpdateBean {
    private int build;
    private String version;
    private String changelog;
    /**
     * The underscore matches the server's key, since Gson maps by field name here.
     */
    private String update_url;
    private String md5;
    private double adFileSize;//MB
    private boolean force;

    public int getBuild() {
        return build;
    }

    public String getVersion() {
        return version;
    }

    public String getChangelog() {
        return changelog;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public String getMd5() {
        return md5;
    }

    public double getAdFileSize() {
        return adFileSize;
    }

    public boolean isForce() {
        return force;
    }
}
