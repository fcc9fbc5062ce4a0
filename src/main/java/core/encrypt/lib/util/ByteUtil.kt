/*
 * Encodes text as UTF-8 bytes, e.g. for DesUtil.
 */
package core.encrypt.lib.util

/**
 * 字符串与字节的转换(UTF-8)
 */
object ByteUtil {
    @JvmStatic
    fun toBytes(text: String): ByteArray = text.toByteArray(Charsets.UTF_8)
}
