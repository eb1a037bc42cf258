/*
 * Orders strings by length only, shortest first; strings of equal length compare as equal.
 */
package com.norritro.hhfg.business.realname

// 自定义比较器，按照字符串长度从短到长排序
class LengthComparator : Comparator<String> {
    override fun compare(o1: String, o2: String): Int {
        return compareValues(o1.length, o2.length)
    }
}
