/*
 * Presents an update through the given agent's update and ignore actions.
 */
package cn.com.teldavia.shopec.yclc.update;

public interface IUpdatePrompter {

    void prompt(IUpdateAgent agent);
}
