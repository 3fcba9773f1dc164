/*
 * Collects the name and avatar for a new account and sends the registration. The phone number and
 * password come from the launching intent's telPhone and password extras, so the previous step
 * must supply them. A successful result with request code 241 carries an image URI, which is sent
 * to the system crop action under code 242. The cropped bitmap that comes back becomes the avatar.
 * submit() writes the current avatar to a JPEG file, then posts it with the name, push token and
 * device type to the registration endpoint.
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import com.mirenor.byday.MApplication;
import com.mirenor.byday.R;
import com.mirenor.byday.widget.BaseButton;
import com.mirenor.byday.widget.BaseEditText;
import com.mirenor.byday.widget.BaseRoundedIV;
import com.mirenor.byday.wrap.rest.ApiClient;
import com.mirenor.byday.wrap.rest.MRequestParams;
import com.makeramen.roundedimageview.RoundedDrawable;
import app.config.ApiPaths;
import app.config.AppStorage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class RegisterUserActivity extends BaseActionbarActivity {

    private BaseRoundedIV avatarView;
    private BaseEditText nameInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_user);
        setActionbarTitleRes(R.drawable.ic_back, R.string.user_info);

        avatarView = (BaseRoundedIV) findViewById(R.id.user_avatar);
        nameInput = (BaseEditText) findViewById(R.id.user_name);
        avatarView.setOnClickListener(new RegisterUserAvatarClickListener(this));

        BaseButton submitButton = (BaseButton) findViewById(R.id.user_submit);
        submitButton.bindTexts(nameInput);
        submitButton.setOnClickListener(new RegisterUserClickListener(this));
    }

    final void submit() {
        String phone = getIntent().getStringExtra("telPhone");
        String password = getIntent().getStringExtra("password");
        String name = nameInput.getText().toString();
        String deviceToken = MApplication.getPushToken();
        // The avatar file is written before the request is built. If writing failed, the value is
        // null.
        File image = saveAvatarToFile();

        MRequestParams params = new MRequestParams();
        params.put("telPhone", phone);
        params.put("password", password);
        params.put("userName", name);
        params.put("deviceToken", deviceToken);
        params.put("device", "android");
        // If params.put throws FileNotFoundException, the trace is printed and posting still goes
        // ahead.
        try {
            params.put("image", image);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        ApiClient.postParams(this, ApiPaths.registerPath, params, new RegisterUserCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Results that are not RESULT_OK are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 241) {
                cropImage(intent.getData());
            }
            if (requestCode == 242) {
                // Because cropImage sets return-data, the cropped bitmap arrives in the extras
                // under "data". If the extras are missing, the avatar is left unchanged.
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    Bitmap photo = extras.getParcelable("data");
                    Drawable drawable = new BitmapDrawable(getResources(), photo);
                    avatarView.setImageDrawable(drawable);
                }
            }

        }
    }

    /**
     * uri 裁剪图片
     * 调用系统图片裁剪功能
     */
    public void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // Asks for a 340 by 340 result, which fits the 1:1 aspect set above.
        intent.putExtra("outputX", 340);
        intent.putExtra("outputY", 340);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 242);
    }

    private File saveAvatarToFile() {
        File avatar = null;
        try {
            // Every call uses the same path, so each save replaces the previous file.
            avatar = new File(AppStorage.appDirectory.concat("/avatar.jpg"));
            avatar.getParentFile().mkdirs();
            // Writes the view's current drawable as a quality-100 JPEG. The cast below requires
            // that drawable to be a RoundedDrawable.
            FileOutputStream fos = new FileOutputStream(avatar);
            ((RoundedDrawable) avatarView.getDrawable()).toBitmap().compress(
                    Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException while opening, writing or closing the file makes the method return
            // null.
            avatar = null;
        }
        return avatar;

    }
}
