/*
 * Exposes UpdateInfo and the actions to update or ignore it.
 */
package cn.com.teldavia.shopec.yclc.update;

public interface IUpdateAgent {

    UpdateInfo getInfo();

    void update();

    void ignore();
}
