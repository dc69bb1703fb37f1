package cn.com.teldavia.shopec.yclc.update;

/**
 * What a parser makes of the server's answer; read by the agent and the prompter.
 */
public class UpdateInfo {
    public boolean hasUpdate;
    public boolean isForce;
    public boolean isIgnorable;
    public boolean isSilent;
    public int versionCode;
    public String versionName;
    public String updateContent;
    public String url;
    public String md5;
    public long size;
}
