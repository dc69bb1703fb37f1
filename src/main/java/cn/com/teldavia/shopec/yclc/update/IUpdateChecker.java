/*
 * Checks the given url for an update, reporting to the agent.
 */
package cn.com.teldavia.shopec.yclc.update;

public interface IUpdateChecker {

    void check(ICheckAgent agent, String url);
}
