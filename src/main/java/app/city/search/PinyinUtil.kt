/*
 * Converts Chinese strings into pinyin keys for city search: the first initial, a per-character
 * abbreviation and the full toneless pinyin. All three use pinyin4j with lowercase, toneless
 * output. They share one rule for characters with several readings, driven by multiToneMap, which
 * is read from an asset on first use. Each function trims the input, walks its characters, appends
 * a piece per character and returns what it built.
 */
package app.city.search

import com.blankj.utilcode.util.ResourceUtils
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination

object PinyinUtil {
    /**
     * Parsed once from the MultiToneWord asset. Each line reads reading#words, with the words
     * separated by spaces, and only words longer than one char are kept. Lines without exactly one
     * # are ignored, and a repeated reading keeps its last line. For example, a line chong#重庆 maps
     * chong to [重庆].
     */
    val multiToneMap: Map<String, List<String>> by lazy {
        mutableMapOf<String, List<String>>().also { map ->
            val raw = ResourceUtils.readAssets2String("MultiToneWord")
            raw.split("\n").forEach { line ->
                val parts = line.split("#")
                if (parts.size == 2) {
                    val key = parts[0]
                    val values = parts[1].split(" ").filter { it.length > 1 }
                    map[key] = values
                }
            }
        }
    }

    /**
     *  输入一个字符串，输出其第一个字符的首字母
     */
    fun initialOf(str: String): String {
        // Removes leading and trailing chars at or below space, as String.trim does.
        val trimmed = str.trim { it <= ' ' }
        var pinyinStr = ""
        val chars = trimmed.toCharArray()
        val defaultFormat = HanyuPinyinOutputFormat()
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE)
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE)
        try {
            val char = chars[0].toString()
            // Only the first char is converted: a CJK ideograph in U+4E00..U+9FA5 gives its pinyin
            // initial, a digit or ASCII letter is kept as it is, and anything else yields an empty
            // string.
            if (char.matches("[\u4E00-\u9FA5]+".toRegex())) {
                val pinyinArray: Array<String> = PinyinHelper.toHanyuPinyinStringArray(chars[0], defaultFormat) // 多音字会返回多个拼音
                var matched = false;
                // For a char with several readings, the first reading in pinyin4j's order whose
                // word list contains a word found anywhere in the original str wins. With the
                // example line chong#重庆, the input 重庆 picks chong and gives c. Without a match,
                // the first reading is used.
                if (pinyinArray.size > 1) {
                    pinyinArray.forEach {
                        val value = multiToneMap[it]
                        if (value != null) {
                            val has = value.any ab@{
                                return@ab str.contains(it)
                            }
                            if (has && !matched) {
                                matched = true;
                                pinyinStr += it.subSequence(0, 1)
                            }
                        }
                    }
                }

                if (!matched) {  // 如果没有匹配上多音字规则，就默认取第一个
                    pinyinStr += pinyinArray[0].subSequence(0, 1)
                }
            } else if (char.matches("[0-9]+".toRegex())) {
                pinyinStr += chars[0] //正则表达式匹配数字
            } else if (char.matches("[a-zA-Z]+".toRegex())) {
                pinyinStr += chars[0] //正则表达式匹配字符
            }
        } catch (e: BadHanyuPinyinOutputFormatCombination) {
            // Prints to standard output and falls through, so the string built so far is returned.
            println("字符不能转成汉语拼音")
        }
        return pinyinStr
    }

    /**
     *  输入一个字符串，输出每个汉字的首字母，其他字符原样保留
     */
    fun abbreviationOf(str: String): String {
        val trimmed = str.trim { it <= ' ' }
        var pinyinStr = ""
        val chars = trimmed.toCharArray()
        val defaultFormat = HanyuPinyinOutputFormat()
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE)
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE)
        try {
            (chars.indices).forEach {
                val char = chars[it].toString()
                if (char.matches("[\u4E00-\u9FA5]+".toRegex())) {
                    val pinyinArray: Array<String> = PinyinHelper.toHanyuPinyinStringArray(chars[it], defaultFormat) // 多音字会返回多个拼音
                    var matched = false;
                    // Same multi-tone choice as initialOf; the word check looks at the whole str,
                    // not at the words around this char.
                    if (pinyinArray.size > 1) {
                        pinyinArray.forEach {
                            val value = multiToneMap[it]
                            if (value != null) {
                                val has = value.any ab@{
                                    return@ab str.contains(it)
                                }
                                if (has && !matched) {
                                    matched = true;
                                    pinyinStr += it.subSequence(0, 1)
                                }
                            }
                        }
                    }

                    if (!matched) {  // 如果没有匹配上多音字规则，就默认取第一个
                        pinyinStr += pinyinArray[0].subSequence(0, 1)
                    }
                } else if (char.matches("[0-9]+".toRegex())) {
                    pinyinStr += chars[it] //正则表达式匹配数字
                } else if (char.matches("[a-zA-Z]+".toRegex())) {
                    pinyinStr += chars[it] //正则表达式匹配字符
                } else {
                    pinyinStr += chars[it]
                }
            }
        } catch (e: BadHanyuPinyinOutputFormatCombination) {
            println("字符不能转成汉语拼音")
        }
        return pinyinStr
    }


    /**
     *  输入一个字符串，输出其全拼，数字和字母原样保留
     */
    fun fullPinyinOf(str: String): String {
        val trimmed = str.trim { it <= ' ' }
        var pinyinStr = ""
        val chars = trimmed.toCharArray()
        val defaultFormat = HanyuPinyinOutputFormat()
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE)
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE)
        try {
            (chars.indices).forEach {
                val char = chars[it].toString()
                if (char.matches("[\u4E00-\u9FA5]+".toRegex())) {
                    val pinyinArray: Array<String> = PinyinHelper.toHanyuPinyinStringArray(chars[it], defaultFormat) // 多音字会返回多个拼音
                    var matched = false;
                    if (pinyinArray.size > 1) {
                        pinyinArray.forEach {
                            val value = multiToneMap[it]
                            if (value != null) {
                                val has = value.any ab@{
                                    return@ab str.contains(it)
                                }
                                if (has && !matched) {
                                    matched = true
                                    // Appends the whole chosen reading rather than its first
                                    // letter.
                                    pinyinStr += it
                                }
                            }
                        }
                    }

                    if (!matched) {  // 如果没有匹配上多音字规则，就默认取第一个
                        pinyinStr += pinyinArray[0]
                    }
                } else if (char.matches("[0-9]+".toRegex())) {
                    pinyinStr += chars[it] //正则表达式匹配数字
                } else if (char.matches("[a-zA-Z]+".toRegex())) {
                    pinyinStr += chars[it] //正则表达式匹配字符
                }
            }
        } catch (e: BadHanyuPinyinOutputFormatCombination) {
            println("字符不能转成汉语拼音")
        }
        return pinyinStr
    }

}
