/*
 * Turns a source string into UpdateInfo; may throw any exception.
 */
package cn.com.teldavia.shopec.yclc.update;

public interface IUpdateParser {

    UpdateInfo parse(String source) throws Exception;
}
