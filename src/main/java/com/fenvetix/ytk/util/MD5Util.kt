/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 uppercase hex
 * characters, two per byte.
 */
package com.fenvetix.ytk.util

import java.security.MessageDigest

class MD5Util {

    companion object {
        fun md5(input: String): String {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(input.toByteArray(Charsets.UTF_8))
            val result = digest.digest()
            return printHexBinary(result)
        }

        fun printHexBinary(data: ByteArray): String {
            val hexBinary = "0123456789ABCDEF".toCharArray()
            val r = StringBuilder(data.size * 2)
            data.forEachIndexed { _, byteChar ->
                val i = byteChar.toInt()
                // The mask drops sign extension: byte -1 becomes int -1, and (-1 shr 4) and 0xF =
                // 15, which gives 'F', so that byte prints as "FF".
                r.append(hexBinary[i shr 4 and 0xF])
                r.append(hexBinary[i and 0xF])
            }
            return r.toString()
        }
    }

}
