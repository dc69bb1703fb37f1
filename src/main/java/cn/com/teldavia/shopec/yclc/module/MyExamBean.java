/*
 * Declares an empty class with no fields, constructors or methods beyond the implicit defaults.
 */
package cn.com.teldavia.shopec.yclc.module;

public class MyExamBean {
}
