package app.util;

import android.text.TextUtils;

public class MaskUtils {
    /**
     * 姓名除第一个字外的字掩码成*
     */
    public static String maskName(String name){
        if(!TextUtils.isEmpty(name) && name.length() >= 2) {
            // Masks every \w that follows another \w. Android's regex always uses Unicode
            // character classes, so \w takes Chinese characters too: 张三丰 becomes 张**.
            name = name.replaceAll("(?<=\\w{1})\\w(?=\\w{0})", "*");
        }
        return name;
    }

    /**
     * 银行卡号中间的字掩码成*（显示前6位和后4位）
     */
    public static String maskBankCard(String bankCard){
        if(!TextUtils.isEmpty(bankCard) && bankCard.length() >= 8) {
            // Keeps six before and four after, e.g. 16 characters give 6 + 6 stars + 4.
            bankCard = bankCard.replaceAll("(?<=\\w{6})\\w(?=\\w{4})", "*");
        }
        return bankCard;
    }

    /**
     * 去掉中间字掩码成*
     */
    public static String maskMiddle(String text){
        if(!TextUtils.isEmpty(text) && text.length() >= 8) {
            // Keeps only the first and last characters.
            text = text.replaceAll("(?<=\\w)\\w(?=\\w)", "*");
        }
        return text;
    }

    /**
     * 手机号掩码（显示前3位和后4位）
     */
    public static String maskPhone(String phone) {
        if(!TextUtils.isEmpty(phone) && phone.length() == 11) {
            // Only exactly 11 characters: "12345678901" becomes "123****8901".
            phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        return phone;
    }
}
