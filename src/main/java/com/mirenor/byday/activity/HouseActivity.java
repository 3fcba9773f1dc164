/*
 * Shows one house's details, taken from the "house" intent extra: a photo pager with a position
 * label, the name and a shortened description, a static map image with the address, up to five
 * facility slots, the company block, opening hours, an availability calendar, and the price with a
 * coupon note. onCreate runs in a fixed order: map SDK start, layout and action bar, dates, view
 * lookup and data binding, then two tasks queued on the decor view. loadSpaces fetches
 * availability for the calendar range through ApiClient, and HouseDataCallback receives the reply.
 */
package com.mirenor.byday.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.mirenor.byday.R;
import com.mirenor.byday.dao.Attachment;
import com.mirenor.byday.dao.Company;
import com.mirenor.byday.dao.House;
import com.mirenor.byday.dao.Space;
import com.mirenor.byday.widget.BaseButton;
import com.mirenor.byday.widget.BaseImageView;
import com.mirenor.byday.widget.BaseTextView;
import com.mirenor.byday.widget.BaseTextViewBold;
import com.mirenor.byday.wrap.rest.ApiClient;
import com.mirenor.byday.wrap.rest.ImageViewLoader;
import com.velnonex.simplecalendar.widget.SimpleCalendarView;
import app.config.ApiPaths;
import util.DateHelper;
import util.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class HouseActivity extends BaseActionbarActivity {

    /**
     * Set from the intent in loadData. company may be null, and bindData checks for that before
     * filling the company block.
     */
    House house;
    Company company;
    ArrayList spaces;

    HashMap<Calendar, Space> dayStates;

    /**
     * startDate is today and endDate is 21 days later, as computed in loadData; together they
     * bound both the calendar and the availability request.
     */
    Calendar startDate;
    Calendar endDate;
    /**
     * yesterday is the current moment minus one day, so it keeps the current time of day rather
     * than midnight.
     */
    Calendar yesterday;

    private ViewPager photoPager;
    BaseTextView photoIndex;

    private BaseTextViewBold houseTitleView;
    private BaseTextView contentView;
    BaseButton allButton;
    private ImageView mapImage;
    private TextView addressView;
    private ImageView infrastructure1;
    private ImageView infrastructure2;
    private ImageView infrastructure3;
    private ImageView infrastructure4;
    private BaseTextViewBold infrastructure5;

    private ImageView landlordAvatar;
    private BaseTextViewBold companyTitle;
    private BaseTextView companyContent;
    BaseButton companyAllButton;

    private TextView openTime;
    private SimpleCalendarView calendar;
    private TextView priceView;
    private BaseTextView couponView;

    /**
     * Static bridge to the private isLongContent, for classes in the same package that hold this
     * activity.
     */
    static boolean hasLongContent(HouseActivity activity, String content) {
        return activity.isLongContent(content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the map SDK is ready before the layout inflates.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_house);
        setActionbarTitleRes(R.drawable.ic_back, R.string.detail);
        // The order matters: loadData sets house and the dates that initViews gives the calendar,
        // and bindData writes into the views that initViews looked up.
        loadData();
        initListeners();
        initViews();
        bindData();
        scheduleCalendarSetup();
    }

    private void loadData() {
        house = getIntent().getParcelableExtra("house");
        company = house.getCompany();
        startDate = DateHelper.today();
        endDate = DateHelper.addDays(startDate, 21);
        yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        dayStates = new HashMap();
    }

    private void initListeners() {
    }

    private void initViews() {
        photoPager = (ViewPager) findViewById(R.id.house_vp);
        photoIndex = (BaseTextView) findViewById(R.id.house_photo_index);
        houseTitleView = (BaseTextViewBold) findViewById(R.id.house_house_title);
        contentView = (BaseTextView) findViewById(R.id.house_house_content);
        allButton = (BaseButton) findViewById(R.id.house_house_all);
        mapImage = (ImageView) findViewById(R.id.house_map_img);
        addressView = (TextView) findViewById(R.id.house_address);
        infrastructure1 = (ImageView) findViewById(R.id.house_infrastructure_1);
        infrastructure2 = (ImageView) findViewById(R.id.house_infrastructure_2);
        infrastructure3 = (ImageView) findViewById(R.id.house_infrastructure_3);
        infrastructure4 = (ImageView) findViewById(R.id.house_infrastructure_4);
        infrastructure5 = (BaseTextViewBold) findViewById(R.id.house_infrastructure_5);
        landlordAvatar = (ImageView) findViewById(R.id.house_landlord_avatar);
        landlordAvatar.setOnClickListener(new HouseLandlordClickListener(this));
        companyTitle = (BaseTextViewBold) findViewById(R.id.house_company_title);
        companyContent = (BaseTextView) findViewById(R.id.house_company_content);
        companyAllButton = (BaseButton) findViewById(R.id.house_company_all);
        openTime = (TextView) findViewById(R.id.house_open_time);
        calendar = (SimpleCalendarView) findViewById(R.id.house_calendar);
        // The calendar shows startDate through endDate; day drawing is attached later in bindData
        // through CalendarDayRenderer.
        calendar.setDateRange(startDate, endDate);
        calendar.adjustHeight();
        calendar.setDateSelectedListener(new HouseCalendarSelectListener(this));
        priceView = (TextView) findViewById(R.id.house_price);
        couponView = (BaseTextView) findViewById(R.id.house_coupon);
        findViewById(R.id.house_submit).setOnClickListener(new OpenDateClickListener(this));
    }

    /**
     * Fills the views from house and company. It reads the fields that initViews sets, so
     * initViews must have run before it.
     */
    final void bindData() {
        // Photos load only when the array is non-null and non-empty; otherwise the pager gets no
        // adapter and photoIndex keeps its layout text.
        if (house.getPics() != null && house.getPics().length > 0) {
            loadPhotos();
        }
        houseTitleView.setText(house.getName());
        contentView.setText(shortenContent(house.getContent()));
        // Builds a 600 by 400 static map URL at zoom 16, centred with longitude first and latitude
        // second, each formatted by %f to six decimals.
        ImageViewLoader.loadImage(String.format("http://api.map.baidu.com/staticimage?center=%1$f,%2$f&width=600&height=400&zoom=16&scale=1", house.getLongitude(), house.getLatitude()), mapImage);
        addressView.setText(house.getAddress());
        mapImage.setOnClickListener(new MapClickListener(this));
        // Shows up to four facility icons and hides the unused slots. With five or more, the fifth
        // slot shows the rest as a count, so 7 facilities give four icons and 3. None hides all.
        if (house.getInfrastructures() != null) {
            // The switch picks by array length; a null array never reaches it and leaves all five
            // slots as laid out.
            switch (house.getInfrastructures().length) {
                case 0:
                    infrastructure1.setVisibility(View.GONE);
                    infrastructure2.setVisibility(View.GONE);
                    infrastructure3.setVisibility(View.GONE);
                    infrastructure4.setVisibility(View.GONE);
                    infrastructure5.setVisibility(View.GONE);
                    break;
                case 1:
                    ImageViewLoader.loadImage(house.getInfrastructures()[0].getLogoUrl(), infrastructure1);
                    infrastructure2.setVisibility(View.GONE);
                    infrastructure3.setVisibility(View.GONE);
                    infrastructure4.setVisibility(View.GONE);
                    infrastructure5.setVisibility(View.GONE);
                    break;
                case 2:
                    ImageViewLoader.loadImage(house.getInfrastructures()[0].getLogoUrl(), infrastructure1);
                    ImageViewLoader.loadImage(house.getInfrastructures()[1].getLogoUrl(), infrastructure2);
                    infrastructure3.setVisibility(View.GONE);
                    infrastructure4.setVisibility(View.GONE);
                    infrastructure5.setVisibility(View.GONE);
                    break;
                case 3:
                    ImageViewLoader.loadImage(house.getInfrastructures()[0].getLogoUrl(), infrastructure1);
                    ImageViewLoader.loadImage(house.getInfrastructures()[1].getLogoUrl(), infrastructure2);
                    ImageViewLoader.loadImage(house.getInfrastructures()[2].getLogoUrl(), infrastructure3);
                    infrastructure4.setVisibility(View.GONE);
                    infrastructure5.setVisibility(View.GONE);
                    break;
                case 4:
                    ImageViewLoader.loadImage(house.getInfrastructures()[0].getLogoUrl(), infrastructure1);
                    ImageViewLoader.loadImage(house.getInfrastructures()[1].getLogoUrl(), infrastructure2);
                    ImageViewLoader.loadImage(house.getInfrastructures()[2].getLogoUrl(), infrastructure3);
                    ImageViewLoader.loadImage(house.getInfrastructures()[3].getLogoUrl(), infrastructure4);
                    infrastructure5.setVisibility(View.GONE);
                    break;
                default:
                    ImageViewLoader.loadImage(house.getInfrastructures()[0].getLogoUrl(), infrastructure1);
                    ImageViewLoader.loadImage(house.getInfrastructures()[1].getLogoUrl(), infrastructure2);
                    ImageViewLoader.loadImage(house.getInfrastructures()[2].getLogoUrl(), infrastructure3);
                    ImageViewLoader.loadImage(house.getInfrastructures()[3].getLogoUrl(), infrastructure4);
                    // Only this case gives the fifth slot a click listener.
                    infrastructure5.setText(String.format(getString(R.string.plus_num), house.getInfrastructures().length - 4));
                    infrastructure5.setOnClickListener(new InfrastructureClickListener(this));
                    break;
            }
        }
        if (company != null) {
            ImageViewLoader.loadImage(company.getAvatarThumbUrl(), landlordAvatar);
            companyTitle.setText(company.getUserName());
            companyContent.setText(shortenContent(company.getWord()));
        }
        // If either business time is empty, the opening-hours line is hidden.
        if (TextUtils.isEmpty(house.getBusinessStartTime()) || TextUtils.isEmpty(house.getBusinessEndTime())) {
            openTime.setVisibility(View.GONE);
        }
        openTime.setText(String.format(getString(R.string.open_time), house.getBusinessStartTime(), house.getBusinessEndTime()));
        calendar.setDayBinder(new CalendarDayRenderer(this));

        // The price is formatted by AppUtils.formatPrice. The coupon note is blank when
        // getCanUseCoupon returns 0 and shows the can-use text for any other value.
        priceView.setText(AppUtils.formatPrice(house.getPrice()));
        couponView.setText(String.format(getString(R.string.day_person), house.getCanUseCoupon() == 0 ? "" : getString(R.string.can_use_coupon_wrap)));

        // Posted to the decor view, so the optional views are bound after onCreate returns and
        // before the refresh task that scheduleCalendarSetup queues next on the same view.
        getWindow().getDecorView().post(new BindOptionalViewsTask(this));
    }

    private void scheduleCalendarSetup() {
        // Defers the refresh to the main-thread queue so it runs once the activity's views are
        // attached, not inside onCreate.
        getWindow().getDecorView().post(new HouseRefreshRunnable(this));
    }

    /**
     * Asks the server for this house's availability from startDate to endDate, with this activity
     * as the request context. Each bound is epoch milliseconds plus the zone offset, divided by
     * 1000 with truncation: at UTC+8 the offset of 28,800,000 ms adds 28,800 seconds.
     */
    final void loadSpaces() {
        // Range bounds in seconds, shifted by the zone offset
        String url = String.format(
                ApiPaths.housesAvailabilityPath,
                house.getGuid(),
                (startDate.getTimeInMillis() + startDate.get(Calendar.ZONE_OFFSET)) / 1000,
                (endDate.getTimeInMillis() + endDate.get(Calendar.ZONE_OFFSET)) / 1000
        );
        ApiClient.getRequest(this, url, new HouseDataCallback(this));
    }

    /**
     * Builds one center-cropped image view per attachment from its medium-size URL, all sharing
     * one MATCH_PARENT params object. The label starts at the first photo of the total, so five
     * photos give 1 and 5. HousePageChangeListener and the adapter get the same view list.
     */
    private void loadPhotos() {
        List photoViews = new ArrayList();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (Attachment attachment : house.getPics()) {
            BaseImageView imageView = new BaseImageView(this);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageViewLoader.loadImage(attachment.getMediumFileUrl(), imageView);
            photoViews.add(imageView);
        }
        photoIndex.setText(String.format(getString(R.string.photo_index), 1, photoViews.size()));
        photoPager.addOnPageChangeListener(new HousePageChangeListener(this, photoViews));
        HousePagerAdapter pagerAdapter = new HousePagerAdapter(this, photoViews);
        photoPager.setAdapter(pagerAdapter);
    }

    // Cuts texts of 125 characters or more to 124 characters plus a tail mark
    private String shortenContent(String content) {
        // A 130-character text returns characters 0 to 123 plus the tail, while a 124-character
        // text comes back unchanged.
        if (content.length() >= 125) {
            return content.substring(0, 124).concat(getString(R.string.punctuation_tail));
        }
        return content;
    }

    /**
     * Long is what shortenContent cuts: 125 characters or more.
     */
    private boolean isLongContent(String content) {
        return content.length() >= 125;
    }

}
