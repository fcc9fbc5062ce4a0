/*
 * Checks runtime permissions against the top activity. If any is missing, it shows a dialog
 * explaining why each kind is needed and gives the callback to that dialog. When everything is
 * already granted, the callback's onOk runs at once. The return value only says whether all were
 * granted at call time, not what the user picks in the dialog.
 */
package app.util;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.callback.ConfirmListener;

import com.velrorio.base.dialog.CommonPermissionDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 权限检查相关的工具类
 */
public class PermissionUtils {
    /**
     * 检查权限，如果没有权限则弹出权限说明对话框（名称和说明），否则直接回调。
     */
    public static boolean requestPermissions(ConfirmListener callback, String... permissions) {
        boolean hasPermission = true;
        List<String> mPermissionList = new ArrayList<>(permissions.length);
        mPermissionList.addAll(Arrays.asList(permissions));
        // The map keeps first-seen order and merges kinds: fine and coarse location share the key
        // 位置, and read and write storage share 相册/存储, so each appears once.
        Map<String, String> permissionNamesMap = new LinkedHashMap<>();
        int index = 0;
        for (String permission : mPermissionList) {
            if (ContextCompat.checkSelfPermission(AppContext.Companion.getTopActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                if (permission.equals(Manifest.permission.CAMERA)) {
                    permissionNamesMap.put("相机", "为商户入网/实名认证拍摄相关照片，我们需使用相机权限采集您的身份证及银行卡照片。");
                } else if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION) ||
                        permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    permissionNamesMap.put("位置", "为进行商户入网风险控制，我们需要获取您的位置信息。");
                } else if(permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    permissionNamesMap.put("相册/存储", "为商户入网/实名认证提交相关图片，我们需要获取您的相册/存储权限。");
                }

                // Any ungranted permission clears the flag, including ones without a map entry; if
                // only those are missing, the dialog opens with no title set.
                hasPermission = false;
            }
        }
        if(!hasPermission) {
            CommonPermissionDialog permissionDialog = new CommonPermissionDialog();

            // Entries keep the request order: the first becomes the title, the rest are joined
            // into the second title.
            StringBuilder secondTitle = new StringBuilder();
            StringBuilder secondDetail = new StringBuilder();
            for (String next : permissionNamesMap.keySet()) {
                // Example: with CAMERA, ACCESS_FINE_LOCATION and WRITE_EXTERNAL_STORAGE all
                // denied, the title is 相机 and the second title is 位置、相册/存储, with the two details
                // on separate lines.
                if(index++ == 0) {
                    permissionDialog.setTitle(next).setDetail(permissionNamesMap.get(next));
                } else {
                    if (secondTitle.length() > 0) {
                        secondTitle.append("、");
                        secondDetail.append("\n");
                    }
                    secondTitle.append(next);
                    secondDetail.append(permissionNamesMap.get(next));
                }
            }
            if (secondTitle.length() > 0) {
                permissionDialog.setSecondTitle(secondTitle.toString()).setSecondDetail(secondDetail.toString());
            }
            permissionDialog.setCallback(callback);
            // The dialog goes on the fragment manager of the top activity's top fragment, which is
            // cast to SupportFragment; a null activity or manager throws NullPointerException.
            permissionDialog.show(
                    Objects.requireNonNull(((SupportFragment) Objects.requireNonNull(AppContext.Companion.getTopActivity()).getTopFragment()).getFragmentManager()),
                    "CommonPermissionDialog");
        } else {
            callback.onOk();
        }
        return hasPermission;
    }
}
