/*
 * Encrypts bytes with DES under a caller-chosen mode and padding and returns the result as
 * single-line Base64. A new key and Cipher are built on every call, so nothing is shared between
 * calls.
 */
package core.encrypt.lib.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

/**
 * DES加密, 结果为Base64(无换行)
 */
object DesUtil {
    /**
     * @param key 前8个字节作为DES密钥
     * @param transformation 例如 "DES/ECB/PKCS5Padding"
     * @param iv CBC等模式的向量, ECB传null
     */
    @JvmStatic
    fun encrypt(data: ByteArray, key: ByteArray, transformation: String, iv: ByteArray?): String {
        // DESKeySpec reads the first 8 bytes of key and throws InvalidKeyException if there are
        // fewer.
        val secretKey = SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(key))
        val cipher = Cipher.getInstance(transformation)
        // The cipher is initialised without parameters when iv is null, and with the given vector
        // otherwise.
        if (iv == null) {
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        } else {
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv))
        }
        return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP)
    }
}
