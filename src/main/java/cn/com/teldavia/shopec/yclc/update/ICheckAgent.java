/*
 * Receives an update check's outcome: an info string or an UpdateError.
 */
package cn.com.teldavia.shopec.yclc.update;

public interface ICheckAgent {

    void setInfo(String info);

    void setError(UpdateError error);
}
