package com.mirenor.byday.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.mirenor.byday.MApplication;
import com.mirenor.byday.R;
import com.mirenor.byday.adapter.entity.SelectorEntity;
import com.mirenor.byday.dao.User;
import com.mirenor.byday.widget.BaseRoundedIV;
import com.mirenor.byday.widget.BaseTextView;
import com.mirenor.byday.wrap.rest.ApiClient;
import com.mirenor.byday.wrap.rest.ImageViewLoader;
import com.mirenor.byday.wrap.rest.MRequestParams;

import app.config.ApiPaths;
import app.model.CouponEvent;
import de.greenrobot.event.EventBus;
import util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Profile settings of the logged-in user: avatar, name, gender, place, password and logout.
 */
public class SettingsActivity extends BaseActionbarActivity {

    BaseRoundedIV avatarView;
    /**
     * The cropped avatar last sent; shown once the server has taken it.
     */
    Bitmap avatarBitmap;
    private BaseTextView nameView;
    private BaseTextView genderView;
    private BaseTextView placeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setActionbarTitleRes(R.drawable.ic_back, R.string.settings);

        avatarView = (BaseRoundedIV) findViewById(R.id.settings_avatar);
        nameView = (BaseTextView) findViewById(R.id.settings_name_text);
        genderView = (BaseTextView) findViewById(R.id.settings_gender_text);
        placeView = (BaseTextView) findViewById(R.id.settings_place_text);
        setClickListenerById(R.id.settings_avatar_layout, new SettingsAvatarClickListener(this));
        setClickListenerById(R.id.settings_name, new SettingsNameClickListener(this));
        setClickListenerById(R.id.settings_gender, new SettingsGenderClickListener(this));
        setClickListenerById(R.id.settings_place, new SettingsPlaceClickListener(this));
        setClickListenerById(R.id.settings_password, new SettingsPasswordClickListener(this));
        setClickListenerById(R.id.settings_logout, new SettingsLogoutClickListener(this));

        // Needs a logged-in user, since showUser reads the current user without a null check.
        showUser();
        // Registered here and unregistered in onDestroy, so events also reach this screen while it
        // sits behind another.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Value 0 shows the changed user; value 1 (session ended) closes the screen.
     */
    public void onEvent(CouponEvent e) {
        // Other event values are ignored.
        switch (e.getValue()) {
            case CouponEvent.TYPE_USER_CHANGED:
                showUser();
                break;
            case CouponEvent.TYPE_SESSION_ENDED:
                // Closed rather than refreshed, since showUser needs a current user.
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 241 is the picker result, passed on to the crop step; 242 is the crop result with the
        // bitmap in the "data" extra.
        if (resultCode == RESULT_OK) {
            if (requestCode == 241) {
                cropImage(intent.getData());
            }
            if (requestCode == 242) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // The "data" extra holds a Bitmap because cropImage asks for return-data.
                    avatarBitmap = extras.getParcelable("data");
                    uploadAvatar();
                }
            }
        }
        // Both pickers answer with result code 4081; the request code tells them apart.
        if (resultCode == 4081) {
            // Reached only for result 4081, which is not RESULT_OK (-1), so the branches above did
            // not run.
            MRequestParams params = new MRequestParams();
            if (requestCode == 4081) {
                // Its content must be one of the gender labels; otherwise indexOf sends -1.
                SelectorEntity selected = intent.getParcelableExtra("selected");
                // The user keeps the gender as the index into the gender choices.
                params.put("gender", AppUtils.getStringArray(R.string.gender_json_array).indexOf(selected.getContent()));
            }
            if (requestCode == 4082) {
                params.put("province", intent.getStringExtra("province"));
                params.put("city", intent.getStringExtra("city"));
            }
            // Sent for any request code that came back with 4081; for a code other than 4081 or
            // 4082 the params are empty.
            ApiClient.postParams(this, String.format(ApiPaths.setCurrentUserPath, MApplication.getCurrentUser().getToken()),
                    params, new SettingsSaveCallback(this));
        }
    }

    /**
     * Sends the logout; SettingsLogoutCallback ends the session.
     */
    final void requestLogout() {
        // Needs the current user for its token, so it must run before the session ends.
        ApiClient.postParams(this, String.format(ApiPaths.logoutPath, MApplication.getCurrentUser().getToken()),
                new MRequestParams(), new SettingsLogoutCallback(this));
    }

    private void showUser() {
        User user = MApplication.getCurrentUser();
        ImageViewLoader.loadImage(user.getAvatarThumbUrl(), avatarView);
        nameView.setText(user.getUserName());
        // Uses the same gender list as the save above, so the stored index and the shown label
        // match.
        genderView.setText(MApplication.getInstance().getGender());
        // No place is shown until one has been picked.
        placeView.setText(user.getCity() == null ? "" : user.getProvince() + " " + user.getCity());
    }

    /**
     * Crops the picked image to a 340x340 square returned as data, like the sign-up avatar.
     */
    private void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 340);
        intent.putExtra("outputY", 340);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 242);
    }

    /**
     * Writes the cropped avatar as a JPEG to the cache folder and posts it as "image".
     */
    private void uploadAvatar() {
        MRequestParams params = new MRequestParams();
        try {
            // A fixed name, so each upload overwrites the previous file.
            File image = new File(getCacheDir(), "avatar.jpg");
            FileOutputStream fos = new FileOutputStream(image);
            // Quality 100 keeps the cropped image at full JPEG quality.
            avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            params.put("image", image);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If writing the file failed, the request is still sent, without an image.
        ApiClient.postParams(this, String.format(ApiPaths.updateAvatarPath, MApplication.getCurrentUser().getToken()),
                params, new SettingsAvatarCallback(this));
    }
}
