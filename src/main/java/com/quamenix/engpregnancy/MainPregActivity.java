/*
 * Runs a pregnancy tracker screen with four panes that the tabs switch between: a progress
 * summary, a week-by-week guide, an add-ons web page with a weight form, and a Firestore-backed
 * forum. onCreate reads notification and ad-configuration extras, inflates the layout and binds
 * views. It then turns a stored date, either the last period or the due date, into a day count and
 * pushes it into both the classic and the alternate summary layouts. Week and daily-tip texts are
 * parsed from raw XML resources and indexed by weekNumber and age. Opening the weeks, add-ons or
 * forum pane, or a daily tip from the tip icons, first shows a loaded interstitial whose callbacks
 * then reveal the target; with no ad loaded the target opens directly. Settings live in several
 * SharedPreferences files and TinyDB, and reminders work through Firebase topic subscriptions
 * rather than local alarms.
 */
package com.quamenix.engpregnancy;

import android.animation.ObjectAnimator;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.messaging.FirebaseMessaging;
import com.quamenix.engpregnancy.activities.AddPostActivity;
import com.quamenix.engpregnancy.activities.AnswerThePostActivity;
import com.quamenix.engpregnancy.activities.LoginActivity;
import com.quamenix.engpregnancy.activities.My_Post_Activity;
import com.quamenix.engpregnancy.activities.ProfileScreenActivity;
import com.quamenix.engpregnancy.adapter.PostAdapter;
import com.quamenix.engpregnancy.config.SharedPreferencesHelper;
import com.quamenix.engpregnancy.helper.NotificationCallBack;
import com.quamenix.engpregnancy.helper.PostInterface;
import com.quamenix.engpregnancy.model.Post;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class MainPregActivity extends AppCompatActivity  implements PostInterface, NotificationCallBack {

	/**
	 * Days elapsed in the 280-day pregnancy, set by calculateSharedPrefValues as 280 minus the
	 * days left to the due date. dailyTipsDialog uses it as an index into daysData,
	 * setRemainingWeekDay takes age % 7, and showWeeklyMessageDialog takes age / 7 as the number
	 * of finished weeks.
	 */
	public static int age;
	/**
	 * Weekday of the stored start date from Date.getDay, where 0 is Sunday;
	 * setWeeklyRepeatingAlarm turns day + 1 into the weekday topic name.
	 */
	public static int day;
	/**
	 * Zero-based index of the week shown in the weeks pane, kept in 0..39 by the step methods; the
	 * weight form also uses it as the slot its value is written to.
	 */
	public static int weekNumber;
	FloatingActionButton add_post;
	/**
	 * Holds the entered date, the date type, the intro flag, the baby-app popup flag, the forum
	 * alarm option and the unread forum message count.
	 */
	private TinyDB tinydb;
	/**
	 * 0 means the stored date is the first day of the last period, 1 means it is the due date;
	 * calculateSharedPrefValues adds 280 days only for 0.
	 */
	private int dateTypeInSharedPref;
	private final Boolean saveSharedPref = false;
	private MyTextView weekTitle, pregDateChkBoxTxt, weekHint, momWeekDetails,babyDetails,fetusSizeDetails, weeksHeaderTxt;
	private SeekBar seekBar;
	private ImageView closeBtn, backBtn, nextBtn, babyImg, fetusimg, settingsIcon, moreInfoText, dailyTips;
	private MyTextView monthsText, endIndicator, numOfDaysText;
	private MyTextView monthsMoreInfoText, appName, selectedOptionTxt, gregorianTxt;
	private LinearLayout gregorianYear, hijriYear, addWeightLayout, fetusSizeLayout;
	private MyTextView newmonthsText, newnumOfDaysText;
	private MyTextView newmonthsMoreInfoText;


	private MyTextView hijriYearText, newhijriYearText;

	private MyTextView numOfweeksNav, middleIndicator,newnumOfweeksNav;
	private MyTextView weekDayNumTxt;
	public MyTextView newweekDayNumTxt;
	private MyTextView changeToGregorian, changeToHijri;
	private MyTextView newchangeToGregorian, newchangeToHijri;
	private MyTextView goToWeekDetails, newgoToWeekDetails;
	private Date birthDate;
	private Date startDate;
	private MyTextView startIndicator;
	private DatePicker datePicker;
	private LinearLayout existinglayout;
	private LinearLayout newLayout;
	private  CheckBox pregDateChkBox;
	private  EditText pregWeight;
	private Button submitWeightBtn;
	private  Switch standardsChkBox;
	private  EditText prepregweight;
	private EditText userheight;
	private RelativeLayout imgcont;
	private MyTextView gestationalAgeText;
	private RadioGroup gregorianRadioGroup;
	private MyTextView tv, newExpectedDateOfBirth, expectedDateOfBirth;
	private Days daysData;
	private Weeks weeks;
	private Switch dailyBtn, weeklyBtn, forumBtn;
	private Date currentDate;
	/**
	 * savedYearValueInSharedPref is 0 for Gregorian display and 1 for Hijri;
	 * dailyAlarmOptionValueInSharedPref is 1 when subscribed to the daily topic and 0 when not,
	 * and defaults to 1.
	 */
	private int savedYearValueInSharedPref,dailyAlarmOptionValueInSharedPref;
	private boolean forumAlarmOptionValueInSharedPref;
	private int heightValueInSharedPref;
	/**
	 * savedMonthValueInSharedPref picks the month label style for updateMonthNameOnly: 0 English
	 * name, 1 Arabic name, 2 number. The weekly option works like the daily one and also defaults
	 * to 1.
	 */
	private int savedMonthValueInSharedPref, weeklyAlarmOptionValueInSharedPref;
	/**
	 * Epoch milliseconds of the date the user entered; null or 0 means no date has been saved yet,
	 * which routes the user to the intro and the date form.
	 */
	private Long dateInSharedPref;
	/**
	 * The current week, one-based, as text; updateText writes it and changeWeekDetails parses it
	 * back into weekNumber.
	 */
	private String weekNumString;
	private AlarmManager dailyAlarmManager, weeklyAlarmManager;
	private PendingIntent dailyPendingIntent, weeklyPendingIntent;
	/**
	 * Each interstitial is null until its load callback stores it, and is set back to null once
	 * shown, dismissed or failed, so each loaded ad is used at most once.
	 */
	private InterstitialAd interstitialWeeks, interstitialLinks, interstitialForums, interstitialTips;
	private int babyAppAdInSharedPref;
	private RelativeLayout forumLayout;
	private int standardsChkBoxValueInSharedPref;
	private LinearLayout weeksView;
	private ScrollView weekslayout;
	private LineChart lineChart;
	private RadioGroup viewRadioGroup;
	View dateOptionsView;
	/**
	 * These flags start with the defaults here, but completeAll overwrites all five whenever the
	 * intent has any extras; Bundle.getBoolean returns false for a missing key, so an absent key
	 * then turns that ad off.
	 */
	private boolean showMainOpenAppAd = false;
	private boolean showWeeksInterstitial = true;
	private boolean showTipsInterstitial = true;
	private boolean showAddOnsInterstitial = true;
	private boolean showForumsInterstitial = false;
	/**
	 * Upper bound on posts fetched by getPosts; an extra of 0 or a missing extra maps back to 50.
	 */
	private Long forumLimit = 50L;
	FirebaseAnalytics mFirebaseAnalytics;
	private AppOpenAd.AppOpenAdLoadCallback loadCallback;
	private String addOnsPageURLString = "https://addons.example/predict.html";
	private ListView mDrawerList;
	private DrawerLayout mDrawerLayout;
	/**
	 * Fling thresholds for both gesture detectors: distance and drift are in pixels, and velocity
	 * is in pixels per second, as GestureDetector reports it.
	 */
	private static final int SWIPE_MIN_DISTANCE = 80;
	private static final int SWIPE_MAX_OFF_PATH = 150;
	private static final int SWIPE_THRESHOLD_VELOCITY = 180;
	private	TabLayout tabLayout;
	private RelativeLayout pregView;
	private LinearLayout linksLayout;
	private LinearLayout shareWeek, shareBaby;
	private ImageView newdailyTips;
	public SeekBar newseekBar;
	/**
	 * Snapshot of the layout choice taken at startup; the settings save button compares it with
	 * isNewViewValueInSharedPref and restarts the activity only when they differ.
	 */
	public boolean isNewViewCurrentValue;
	/**
	 * Chosen summary layout: true shows newexistingUser, false shows existinglayout.
	 */
	public boolean isNewViewValueInSharedPref;
	public LinearLayout newexistingUser;
	public LinearLayout newgregorianYear;
	public LinearLayout newhijriYear;
	private AdRequest adRequest;
	private GestureDetector gestureDetector, gestureDetectorPreg;
	View.OnTouchListener gestureListener, gesturePregListener;
	/**
	 * weightsList is loaded from weights.txt and holds one string per week index, with empty
	 * strings for weeks that have no entry.
	 */
	ArrayList<String> weightsList, numOfWeeksList;
	/**
	 * 7 * 24 * 60 * 60 * 1000 - 1 is 604,799,999 ms, one millisecond short of a week, and fits in
	 * int arithmetic. updateText uses it as the grace period after the due date before the
	 * counters switch to "-".
	 */
	private static final long ONE_WEEK = 7 * 24 * 60 * 60 * 1000 - 1;


	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The forum lists are created before the extras are read, so they are non-null even when
		// the activity is not opened from a notification.
		super.onCreate(savedInstanceState);

		tokensList = new ArrayList<>();
		notificationArray = new ArrayList<>();
		arrayList = new ArrayList<>();

		FacebookSdk.sdkInitialize(getApplicationContext());

		db = FirebaseFirestore.getInstance();
		sharedPreferencesHelper = new SharedPreferencesHelper(this);
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		// These extras come from a forum answer notification; post_id and post_views are static,
		// so other classes read the most recent values through the class.
		user_id = getIntent().getStringExtra("user_id");
		post_id = getIntent().getStringExtra("post_id");
		// A data message carries every value as text, lists as "[a, b]".
		arrayList = textToList(getIntent().getStringExtra("arrayList"));
		notificationArray = textToList(getIntent().getStringExtra("notificationArray"));
		personName = getIntent().getStringExtra("post_person_name");
		post_time = getIntent().getStringExtra("post_time");
		String postViewText = getIntent().getStringExtra("post_view");
		// A missing view count becomes 0; text that is not an integer throws NumberFormatException
		// here and ends onCreate.
		post_views = postViewText == null ? 0 : Integer.parseInt(postViewText);
		imageUrl = getIntent().getStringExtra("post_image_url");
		postNotification = getIntent().getStringExtra("Ans_notification");
		post_person_image = getIntent().getStringExtra("post_person_image");


		// For an answer notification, AnswerThePostActivity is started on top with the same post
		// fields, while this activity keeps setting itself up underneath, so going back returns to
		// the tracker.
		if (postNotification!=null) {


			if (postNotification.equals("notificationAns")) {
				Intent intent = new Intent(MainPregActivity.this, AnswerThePostActivity.class);
				intent.putExtra("post_id", post_id);
				intent.putExtra("post_view", post_views);
				intent.putExtra("post_person_name", personName);
				intent.putExtra("post_image_url", imageUrl);
				intent.putExtra("post_person_image", post_person_image);
				intent.putExtra("post_time", post_time);
				intent.putExtra("user_id", user_id);
				intent.putExtra("notificationArray", notificationArray);
				intent.putExtra("arrayList", arrayList);
				intent.putExtra("Ans_notification", postNotification);
				startActivity(intent);
			}
		}

		// The intro flag is reset on each creation; onResume acts on it only if it reads true
		// after that, and then reloads the date and recomputes.
		tinydb = new TinyDB(MainPregActivity.this);
		tinydb.putBoolean("IsMyCustomAppIntro",false);
		dateInSharedPref  = tinydb.getLong("PREF_ENTERED_DATE");
		dateTypeInSharedPref = tinydb.getInt("PREF_DATE_TYPE");


		// With no stored date the intro is launched, but setup carries on here, so the screen
		// underneath is already built and later shows the date form.
		if(dateInSharedPref == null || dateInSharedPref == 0) {
			Intent intent = new Intent(getApplicationContext(), MyCustomAppIntro.class);
			startActivity(intent);
		}


		// The profile picture is requested only for a signed-in user; the call is asynchronous and
		// fills the view after onCreate ends.
		if (FirebaseAuth.getInstance().getCurrentUser() != null) {
			getProfileData();
		}

		// completeAll must run first because it calls setContentView; forumCode then looks up
		// forum views that exist only after that.
		completeAll();
		forumCode();

	}

	/**
	 * Parses the "[a, b]" text form of a list: the brackets are stripped and the rest is split on
	 * ", ". For example "[u1, u2]" gives [u1, u2], while null, "" or "[]" (length 2 or less) gives
	 * an empty list.
	 */
	private static ArrayList<String> textToList(String text) {
		ArrayList<String> list = new ArrayList<>();
		if (text != null && text.length() > 2) {
			list.addAll(Arrays.asList(text.substring(1, text.length() - 1).split(", ")));
		}
		return list;
	}

	/**
	 * Reads ad and forum settings from the extras, starts the ad SDK, inflates the layout, then
	 * binds views, loads preferences, fills the summary and attaches listeners. setContentView
	 * must come before addOnsViewInitialize and variablesInitialize, which look up views, and
	 * sharedPrefInitialize must come before calculateSharedPrefValues, which reads what it loads.
	 */
	private void completeAll() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			showWeeksInterstitial = extras.getBoolean("weeksInterstitial");
			showAddOnsInterstitial = extras.getBoolean("addOnsInterstitial");
			showForumsInterstitial = extras.getBoolean("forumsInterstitial");
			showMainOpenAppAd = extras.getBoolean("mainOpenAppAd");
			showTipsInterstitial = extras.getBoolean("tipsInterstitial");

			// getLongExtra returns 0 when the extra is missing, and the next line maps 0 to 50.
			forumLimit = getIntent().getLongExtra("forumLimit", 0L);
			forumLimit = forumLimit == 0 ? 50 : forumLimit;
			String pageUrl = getIntent().getStringExtra("addOnsPageURL");
			// Without a URL extra, as without any extras, the default add-ons page is loaded.
			addOnsPageURLString = pageUrl == null ? addOnsPageURLString : pageUrl;
		}


		// Initialization is asynchronous; the app-open ad is requested only from this completion
		// callback.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				initOpenAppAd();
			}
		});

		setContentView(R.layout.mainpregnancy);
		addOnsViewInitialize();
		variablesInitialize();
		adMob();
		// The messaging token arrives later. It is stored locally and, for a signed-in user,
		// written to that user's Firestore document, so forumCode's earlier token write may still
		// carry the previous run's value.
		FirebaseMessaging.getInstance().getToken()
				.addOnCompleteListener(new OnCompleteListener<String>() {
					@Override
					public void onComplete(@NonNull Task<String> task) {
						if (!task.isSuccessful() || task == null || task.equals("")) {
							return;
						}

						sharedPreferencesHelper.setString("token", task.getResult());

						if (FirebaseAuth.getInstance().getCurrentUser() != null) {
							db.collection("User")
									.document(FirebaseAuth.getInstance().getCurrentUser().getUid())
									.update("token", task.getResult());
						}
						System.out.println("token is is " + task.getResult());

					}
				}).addOnCanceledListener(() -> {
		});
		// Must run after the views are bound and before calculateSharedPrefValues and the layout
		// choice below read these fields.
		sharedPrefInitialize();

		// Notification channels have to exist on Android 8 and later before notifications posted
		// to them are shown.
		setAlarmChannel();


		// The bars only display progress; setSeekBar animates them, and disabling stops the user
		// from dragging them.
		seekBar.setEnabled(false);
		newseekBar.setEnabled(false);

		// The drawer gets a header view before its adapter, so the header takes position 0 and
		// these four items arrive in selectItem as positions 1 to 4.
		List<ItemObject> objects = new ArrayList<ItemObject>();

		objects.add(new ItemObject(getResources().getString(R.string.baby_message), R.drawable.whatsapp_icon));
		objects.add(new ItemObject(getResources().getString(R.string.reset), R.drawable.reset_icon));
		objects.add(new ItemObject(getResources().getString(R.string.rate), R.drawable.like_icon));
		objects.add(new ItemObject(getResources().getString(R.string.settings), R.drawable.settings_icon));


		View header = getLayoutInflater().inflate(R.layout.header, null, false);
		mDrawerList.addHeaderView(header);
		mDrawerList.setAdapter(new CustomAdapter(this, objects));
		mDrawerList.setOnItemClickListener(new DrawerItemClickListener());


		// A zero date, as on first run, shows the date form instead of computing the summary.
		if (dateInSharedPref == 0) {
			showNewUserScreen();
		}else{
			calculateSharedPrefValues();

			// The day count is read back from the layout in use; updateText writes the same value
			// to both, and it is always digits ("0" once past the due date), so parseInt does not
			// meet the "-" used for weeks and months.
			isNewViewCurrentValue = isNewViewValueInSharedPref;
			int numOfDaysInt = 0;
			if (isNewViewCurrentValue == true) {
				numOfDaysInt = Integer.parseInt(newnumOfDaysText.getText().toString());
			} else {
				numOfDaysInt = Integer.parseInt(numOfDaysText.getText().toString());
			}
			// offer the baby app once the due date is at most 30 days away

				if (babyAppAdInSharedPref == 0 && numOfDaysInt <= 30) {
					// babyAppAdInSharedPref only becomes 1 when the user accepts while a network
					// was active; "Later" saves the unchanged 0, so the popup comes back on each
					// launch while 30 or fewer days remain.
					showAdAppPopup("My Baby and I", "Is one of our apps that walks with you during your motherhood journey, it helps you to start dealing with your baby as a new Mom, it tracks baby's age by day, week and month.", "Install", "Later");
				}

		}



		// The link-like labels are underlined through Html.fromHtml; both layouts get the same
		// texts.
		changeToHijri.setText(
				Html.fromHtml("<u>تقويم هجري</u>"));
		changeToGregorian.setText(
				Html.fromHtml("<u>تقويم ميلادي</u>"));
		goToWeekDetails.setText(
				Html.fromHtml("<u>" + getResources().getString(R.string.details) + "</u>"));
		monthsMoreInfoText.setText(
				Html.fromHtml("<u>" + getResources().getString(R.string.months_calc) + "</u>"));

		newchangeToHijri.setText(
				Html.fromHtml("<u>تقويم هجري</u>"));
		newchangeToGregorian.setText(
				Html.fromHtml("<u>تقويم ميلادي</u>"));
		newgoToWeekDetails.setText(
				Html.fromHtml("<u>" + getResources().getString(R.string.details) + "</u>"));
		newmonthsMoreInfoText.setText(
				Html.fromHtml("<u>" + getResources().getString(R.string.months_calc) + "</u>"));



		// Clears the alternate layout's day label; the check below writes it again only while the
		// due date has not yet passed.
		newweekDayNumTxt.setText("");

		if(birthDate != null && currentDate != null &&
				birthDate.getTime() >= currentDate.getTime()) {
			setRemainingWeekDay();
		}

		// Tab 2 is the forum; the unread count shows as a badge there until
		// showForumScreenAfterAds removes it and zeroes the count.
		Integer cnt = tinydb.getInt("MY_PREF_MSG_COUNT");
		if (cnt > 0) {
			tabLayout.getTabAt(2).getOrCreateBadge().setNumber(cnt);
		}


		// Tab positions map to panes: 0 summary, 1 weeks, 2 forum, 3 add-ons. The forum and
		// add-ons panes open only when a network is reported, and each choice is logged to
		// analytics.
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Handle tab select
				int selectedIndex = tab.getPosition();

				switch(selectedIndex) {
					case 0:
						showMainScreen();
						break;
					case 1:
						Bundle weekBundle = new Bundle();
						weekBundle.putString("item_name", "showWeeksScreen");
						mFirebaseAnalytics.logEvent("select_content", weekBundle);
						// changeWeekDetails resets the guide to the current week each time the tab
						// is chosen, dropping any week the user had stepped to.
						changeWeekDetails();
						showWeeksScreen();
						break;
					case 2:
						Bundle forumBundle = new Bundle();
						if (!PregnancyHelper.isNetworkAvailabale(getBaseContext())) {
							showMessage(getResources().getString(R.string.internetconnection),
									getResources().getString(R.string.notconnecteddetails),
									getResources().getString(R.string.close));
							forumBundle.putString("item_name", "showForum/NotConnected");
						}else{
							showForumScreen();
							forumBundle.putString("item_name", "showForum/Connected");
						}
						mFirebaseAnalytics.logEvent("select_content", forumBundle);
						break;
					case 3:
						Bundle linksBundle = new Bundle();
						if (!PregnancyHelper.isNetworkAvailabale(getBaseContext())) {
							showMessage(getResources().getString(R.string.internetconnection),
									getResources().getString(R.string.notconnecteddetails),
									getResources().getString(R.string.close));
							linksBundle.putString("item_name", "showLinksScreen/NotConnected");
						}else{
							showLinksScreen();
							linksBundle.putString("item_name", "showLinksScreen/Connected");
						}
						mFirebaseAnalytics.logEvent("select_content", linksBundle);
						break;
				}



			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});

		// Selecting tab 1 also fires the tab listener above when that tab was not already
		// selected, which runs changeWeekDetails and showWeeksScreen once more.
		goToWeekDetails.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tabLayout.getTabAt(1).select();
				changeWeekDetails();
				showWeeksScreen();

			}
		});

		// Tapping the week count opens the guide without selecting tab 1, so the tab strip keeps
		// marking the previous tab.
		numOfweeksNav.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				changeWeekDetails();
				showWeeksScreen();

			}
		});

		newgoToWeekDetails.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tabLayout.getTabAt(1).select();
				changeWeekDetails();
				showWeeksScreen();

			}
		});

		newnumOfweeksNav.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				changeWeekDetails();
				showWeeksScreen();

			}
		});


		// The settings icon and the app name both open the navigation drawer.
		settingsIcon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mDrawerLayout.openDrawer(mDrawerList);
			}
		});

		appName.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mDrawerLayout.openDrawer(mDrawerList);
			}
		});


		// The Gregorian row slides out, and only when that animation ends is the Hijri row slid in
		// and the visibilities swapped; the choice itself is saved at once, before the animation
		// completes.
		changeToHijri.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				Animation animationSlideDown = AnimationUtils.loadAnimation(getApplicationContext(),
						R.anim.slidedown);

				gregorianYear.startAnimation(animationSlideDown);
				animationSlideDown.setAnimationListener(new Animation.AnimationListener() {


					@Override
					public void onAnimationEnd(Animation animation) {
						Animation animationSlideUp = AnimationUtils.loadAnimation(getApplicationContext(),
								R.anim.slideup);
						hijriYear.startAnimation(animationSlideUp);

						hijriYear.setVisibility(View.VISIBLE);
						gregorianYear.setVisibility(View.GONE);
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}
				});

				// saveMonthNameSharedPref writes the year mode, the month style and the layout
				// choice together, so all three are persisted here.
				savedYearValueInSharedPref = 1;
				saveMonthNameSharedPref();
			}
		});


		changeToGregorian.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				Animation animationSlideDown = AnimationUtils.loadAnimation(getApplicationContext(),
						R.anim.slidedown);

				hijriYear.startAnimation(animationSlideDown);
				animationSlideDown.setAnimationListener(new Animation.AnimationListener() {


					@Override
					public void onAnimationEnd(Animation animation) {
						Animation animationSlideUp = AnimationUtils.loadAnimation(getApplicationContext(),
								R.anim.slideup);
						gregorianYear.startAnimation(animationSlideUp);

						gregorianYear.setVisibility(View.VISIBLE);
						hijriYear.setVisibility(View.GONE);
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}
				});

				savedYearValueInSharedPref = 0;
				saveMonthNameSharedPref();
			}
		});

		// Same switch as above for the alternate layout's rows; both handlers write the same
		// preference.
		newchangeToHijri.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				Animation animationSlideDown = AnimationUtils.loadAnimation(getApplicationContext(),
						R.anim.slidedown);

				newgregorianYear.startAnimation(animationSlideDown);
				animationSlideDown.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationEnd(Animation animation) {
						Animation animationSlideUp = AnimationUtils.loadAnimation(getApplicationContext(),
								R.anim.slideup);
						newhijriYear.startAnimation(animationSlideUp);

						newhijriYear.setVisibility(View.VISIBLE);
						newgregorianYear.setVisibility(View.GONE);
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}
				});

				savedYearValueInSharedPref = 1;
				saveMonthNameSharedPref();
			}
		});


		newchangeToGregorian.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				Animation animationSlideDown = AnimationUtils.loadAnimation(getApplicationContext(),
						R.anim.slidedown);

				newhijriYear.startAnimation(animationSlideDown);
				animationSlideDown.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationEnd(Animation animation) {
						Animation animationSlideUp = AnimationUtils.loadAnimation(getApplicationContext(),
								R.anim.slideup);
						newgregorianYear.startAnimation(animationSlideUp);

						newgregorianYear.setVisibility(View.VISIBLE);
						newhijriYear.setVisibility(View.GONE);
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}
				});

				savedYearValueInSharedPref = 0;
				saveMonthNameSharedPref();
			}
		});


		// Reset before the data loads; changeWeekDetails at the end of onCreate replaces it with
		// the current week.
		weekNumber = 0;
		// The weight file and both XML files are loaded before changeWeekDetails, which indexes
		// weeks and the weight form's slot.
		getWeightEntries();
		getXmlData();
		getXmlDailyTipsData();

		// The weeks pane views are bound here rather than in variablesInitialize; updateWeekText
		// writes to them, so this has to happen before changeWeekDetails runs below.
		backBtn = (ImageView) findViewById(R.id.imageView1);
		nextBtn = (ImageView) findViewById(R.id.imageView2);
		babyImg = (ImageView) findViewById(R.id.imageView3);
		momWeekDetails = (MyTextView) findViewById(R.id.momWeekDetails);
		babyDetails = (MyTextView) findViewById(R.id.babyDetails);
		fetusSizeDetails = (MyTextView) findViewById(R.id.fetusSizeDetails);
		weeksHeaderTxt = (MyTextView) findViewById(R.id.weeksHeaderTxt);
		backBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				backClicked();
			}
		});

		nextBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				nextClicked();
			}
		});

		// Hides the date form and brings back whichever summary layout is selected, without saving
		// anything.
		closeBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {


				newLayout.setVisibility(View.GONE);


				if (isNewViewValueInSharedPref == true){
					newexistingUser.setVisibility(View.VISIBLE);
				}else {
					existinglayout.setVisibility(View.VISIBLE);
				}
			}
		});



		// Only an index in 0..39 is shared. The title text names the current week from
		// weekNumString, while the description comes from the week currently displayed, which may
		// be a different week.
		shareWeek.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(weekNumber >= 0 && weekNumber < 40) {

					String titleText = Html.fromHtml(
							weeks.getWeeksList().get(weekNumber).getWeekTitle()).toString();
					// Drops the quotation marks that frame each title in the week data.
					String cleanStr = titleText.substring(1, titleText.length()-1);

					ShareLinkContent content = new ShareLinkContent.Builder()
							.setImageUrl(Uri.parse("http://apps.example/baby/ultra.png"))
							.setContentTitle(" أنا الآن في الاسبوع "+weekNumString+" من اصل 40 اسبوع ")
							.setContentDescription(cleanStr)
							.setContentUrl(Uri.parse("http://apps.example/app.html"))
							.build();

					ShareDialog.show(MainPregActivity.this, content);
				}
			}
		});



		// The tip icons go through showDailyTips, which may show an interstitial first, while the
		// day labels below go through showDailyTipDialog, which opens the tip directly.
		dailyTips.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDailyTips();
			}
		});

		newdailyTips.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDailyTips();
			}
		});

		newweekDayNumTxt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDailyTipDialog();
			}
		});

		weekDayNumTxt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDailyTipDialog();
			}
		});

		// Tapping the label toggles the checkbox by hand; checked means a last-period date (type
		// 0) and unchecked a due date (type 1), the same mapping as onPregDateChecked.
		pregDateChkBoxTxt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(pregDateChkBox.isChecked()){
					pregDateChkBox.setChecked(false);
					selectedOptionTxt.setText(getResources().getString(R.string.enter_expected_date));
					dateTypeInSharedPref = 1;
				}else{
					pregDateChkBox.setChecked(true);
					selectedOptionTxt.setText(getResources().getString(R.string.enter_lmp));
					dateTypeInSharedPref = 0;
				}
			}
		});


		// Static info dialog about the two ways of entering a date.
		moreInfoText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showMessage("معلومة",
						"إذا كنت تعرفين التاريخ المتوقع للولادة، يمكنك الآن إدخاله مباشرة، هذا و يمكنك ايضا إدخال تاريخ اول يوم لآخر دورة شهرية و سنقوم نحن بحساب التاريخ المتوقع للولادة",
						getResources().getString(R.string.close));
			}
		});


		monthsMoreInfoText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showMessage(getResources().getString(R.string.months),
						getResources().getString(R.string.months_calc_desc),
						getResources().getString(R.string.close));
			}
		});

		// The alternate layout's month explanation is written inline in English rather than taken
		// from a string resource.
		newmonthsMoreInfoText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showMessage(getResources().getString(R.string.months),
						"Months are calculated as follows: \n\nWeeks 1-4 first month \nWeeks 5-8 second month " +
								"\nWeeks 9-13 third month \nWeeks 14-17 fourth month \nWeeks 18-21 fifth month " +
								"\nWeeks 22-26 sixth month \nWeeks 27-30 seventh month \nWeeks 31-35 eighth month " +
								"\nWeeks 36-40 ninth mmonth \n",
						getResources().getString(R.string.close));
			}
		});


		// nextInt(3) returns 0, 1 or 2, which indexes one of the three backgrounds, so the classic
		// layout's background changes from launch to launch.
		final Random myRandom = new Random();
		int startValue = 0;
		int endValueExclusive = 3;
		int selectedRandomValue = myRandom.nextInt(endValueExclusive - startValue) + startValue;

		final int[] images = {  R.drawable.newbgnine,
				R.drawable.newbgfour,
				R.drawable.newbgeight};
		existinglayout.setBackgroundResource(images[selectedRandomValue]);

		// Attaches the fling handlers to both scroll areas, renders the current week and starts
		// the shake animation on the alternate tip icon.
		swipePregScreen();
		swipeWeeksScreen();
		changeWeekDetails();
		startDailyTipImgMovement();

		// Boolean notification flags open the weekly messages or the daily tip. The string
		// variants, set to "1", do the same and are then removed from the intent so that later
		// reads of it no longer see them.
		if (extras != null) {
			String isNotification = extras.getString("isNotification");
			String isWeekNotification = extras.getString("isWeekNotification");
			Boolean isWeeklyNotification = extras.getBoolean("isWeeklyNotification");
			Boolean isDailyNotification = extras.getBoolean("isDailyNotification");
			if(isWeeklyNotification) {
				showWeeklyMessageDialog();
			}

			if(isDailyNotification) {
				showDailyTips();
			}

			if (isNotification!=null) {
				if (isNotification.equals("1")) {
					showDailyTips();
					getIntent().removeExtra("isNotification");
				}
			}
			if (isWeekNotification!=null) {
				if (isWeekNotification.equals("1")) {
					showWeeklyMessageDialog();
					getIntent().removeExtra("isWeekNotification");
				}
			}


		}


		// An empty field only shows a toast. Otherwise the weight is stored in the slot of
		// weekNumber, the week shown in the guide, the field is cleared and the add-ons pane is
		// opened, possibly behind an interstitial.
		submitWeightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String weight = pregWeight.getText().toString();
				if (weight.equals("") == false) {
					if (weight == "") {
						weight = "0";
					}
					addWeightEntry(weekNumber, weight, weightsList);
					pregWeight.setText(null);
					showLinksScreen();
				}else{
					Toast.makeText(getApplicationContext(), "Enter current weight please", Toast.LENGTH_LONG).show();
				}

			}
		});

	}

	/**
	 * The market: scheme opens the store app; when no activity handles it,
	 * ActivityNotFoundException switches to the web store page.
	 */
	public void goToRateApp(){
		try {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + this.getPackageName())));
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
		}
	}

	/**
	 * Loads the add-ons URL, which completeAll may have replaced from the extras, with JavaScript
	 * on; wide viewport and overview mode scale the page to the view's width.
	 */
	private void addOnsViewInitialize(){
		WebView webView=(WebView)findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(addOnsPageURLString);

		int spec = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.UNSPECIFIED);
		webView.measure(spec, spec);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
	}

	/**
	 * currentDate is captured once here, so every day count on this screen is relative to when the
	 * activity was created, not to when it is read.
	 */
	private void variablesInitialize(){

		currentDate = new Date();
		datePicker = (DatePicker) findViewById(R.id.datePicker1);
		gestationalAgeText = (MyTextView) findViewById(R.id.textView2);
		numOfweeksNav = (MyTextView) findViewById(R.id.numOfWeeks);
		startIndicator = (MyTextView) findViewById(R.id.startIndicator);
		endIndicator = (MyTextView) findViewById(R.id.endIndicator);
		middleIndicator = (MyTextView) findViewById(R.id.middleIndicator);
		monthsText = (MyTextView) findViewById(R.id.monthsText);
		numOfDaysText = (MyTextView) findViewById(R.id.numOfDaysText);
		weekDayNumTxt = (MyTextView) findViewById(R.id.weekDayNumTxt);
		newLayout = (LinearLayout) findViewById(R.id.newUser);
		existinglayout = (LinearLayout) findViewById(R.id.existingUser);
		fetusSizeLayout  = (LinearLayout) findViewById(R.id.fetusSizeLayout);

		weekslayout  = (ScrollView) findViewById(R.id.weekslayout);
		gregorianYear = (LinearLayout) findViewById(R.id.gregorianYear);
		hijriYear = (LinearLayout) findViewById(R.id.hijriYear);
		pregView  = (RelativeLayout) findViewById(R.id.pregnancyView);
		weeksView  = (LinearLayout) findViewById(R.id.weeksView);
		linksLayout  = (LinearLayout) findViewById(R.id.linksView);
		forumLayout  = (RelativeLayout) findViewById(R.id.forumsView);
		moreInfoText = (ImageView) findViewById(R.id.moreInfoText);
		monthsMoreInfoText = (MyTextView) findViewById(R.id.monthsMoreInfoText);
		expectedDateOfBirth = (MyTextView) findViewById(R.id.expectedDateOfBirth);


		hijriYearText = (MyTextView) findViewById(R.id.hijriYearText);
		changeToHijri = (MyTextView) findViewById(R.id.changeToHijri);
		changeToGregorian = (MyTextView) findViewById(R.id.changeToGregorian);
		goToWeekDetails = (MyTextView) findViewById(R.id.goToWeekDetails);
		closeBtn = (ImageView) findViewById(R.id.closeBtn);
		settingsIcon = (ImageView) findViewById(R.id.settingsIcon);
		appName = (MyTextView) findViewById(R.id.appName);
		selectedOptionTxt = (MyTextView) findViewById(R.id.selectedOptionTxt);
		imgcont = (RelativeLayout) findViewById(R.id.imgcont);
		seekBar = (SeekBar) findViewById(R.id.seekBar);

		dailyTips = (ImageView) findViewById(R.id.dailyTips);
		fetusimg = (ImageView) findViewById(R.id.fetusimg);
		shareWeek = (LinearLayout) findViewById(R.id.shareweek);
		addWeightLayout = (LinearLayout) findViewById(R.id.addWeightLayout);
		pregDateChkBox   = (CheckBox) findViewById(R.id.pregDateChkBox);
		weekTitle = (MyTextView) findViewById(R.id.weekTitle);
		weekHint = (MyTextView) findViewById(R.id.weekHint);


		pregDateChkBoxTxt = (MyTextView) findViewById(R.id.pregDateChkBoxTxt);
		pregWeight   = (EditText) findViewById(R.id.pregWeight);
		submitWeightBtn   = (Button) findViewById(R.id.submitWeightBtn);


		newnumOfweeksNav = (MyTextView) findViewById(R.id.newnumOfWeeks);
		newnumOfDaysText = (MyTextView) findViewById(R.id.newnumOfDaysText);
		newweekDayNumTxt = (MyTextView) findViewById(R.id.newweekDayNumTxt);
		newexistingUser = (LinearLayout) findViewById(R.id.newexistingUser);
		newgregorianYear = (LinearLayout) findViewById(R.id.newgregorianYear);
		newhijriYear = (LinearLayout) findViewById(R.id.newhijriYear);
		newmonthsMoreInfoText = (MyTextView) findViewById(R.id.newmonthsMoreInfoText);
		newExpectedDateOfBirth = (MyTextView) findViewById(R.id.newyearText);
		newmonthsText = (MyTextView) findViewById(R.id.newmonthsText);
		newhijriYearText = (MyTextView) findViewById(R.id.newhijriYearText);
		newchangeToHijri = (MyTextView) findViewById(R.id.newchangeToHijri);
		newchangeToGregorian = (MyTextView) findViewById(R.id.newchangeToGregorian);


		newgoToWeekDetails = (MyTextView) findViewById(R.id.newgoToWeekDetails);
		newseekBar = (SeekBar) findViewById(R.id.newseekBar);
		newdailyTips = (ImageView) findViewById(R.id.newdailyTips);

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.drawer_list);
		tabLayout = (TabLayout) findViewById(R.id.tab_layout);

	}

	/**
	 * Opens the tip for today without an interstitial; offline, a toast is shown instead.
	 */
	private void showDailyTipDialog()
	{
		if (isNetworkConnected() == true)
		{
			dailyTipsDialog();
		}
		else
		{
			Toast.makeText(MainPregActivity.this, getResources().getString(R.string.notconnecteddetails), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Turns the one-based week text into the zero-based index, so "12" becomes 11; with no text
	 * yet, weekNumber is left as it was.
	 */
	private void changeWeekDetails(){
		if (weekNumString != null){
			weekNumber = Integer.parseInt(weekNumString) - 1;
		}

		if( weekNumber < 40){
			updateWeekText();
		}
	}

	/**
	 * Loads every preference this screen uses from TinyDB and several SharedPreferences files. The
	 * daily and weekly alarm options default to 1 (on) and the others to 0 or false; "tvalue6"
	 * appears in two different files, so the year mode and the standards option do not collide.
	 */
	private void sharedPrefInitialize(){



		dateInSharedPref  = tinydb.getLong("PREF_ENTERED_DATE");

		savedYearValueInSharedPref = getSharedPreferences("MY_PREF_YEAR", MODE_PRIVATE).getInt("tvalue6", 0);

		savedMonthValueInSharedPref = getSharedPreferences("MY_PREF_MONTH", MODE_PRIVATE).getInt("tvalue1", 0);

		babyAppAdInSharedPref = tinydb.getInt("PREF_BABYAPP_AD");

		dailyAlarmOptionValueInSharedPref = getSharedPreferences("MY_PREF_ALARMOPTION", MODE_PRIVATE).getInt("tvalue3", 1);

		weeklyAlarmOptionValueInSharedPref = getSharedPreferences("MY_PREF_WEEKLYALARMOPTION", MODE_PRIVATE).getInt("tvalue4", 1);

		forumAlarmOptionValueInSharedPref = tinydb.getBoolean("MY_PREF_FORUMALARMOPTION");

		dateTypeInSharedPref = tinydb.getInt("PREF_DATE_TYPE");

		standardsChkBoxValueInSharedPref = getSharedPreferences("MY_PREF_STDROPTION", MODE_PRIVATE).getInt("tvalue6", 0);


		heightValueInSharedPref = getSharedPreferences("MY_PREF_HEIGHT", MODE_PRIVATE).getInt("tvalue7", 0);

		isNewViewValueInSharedPref = getSharedPreferences("MY_PREF_NEW_VIEW", MODE_PRIVATE).getBoolean("newviewvalue", false);




	}
	/**
	 * Pane switching works by visibility alone; each pane method shows one of the four containers
	 * and hides the other three.
	 */
	private void showMainScreen(){

		pregView.setVisibility(View.VISIBLE);
		weeksView.setVisibility(View.GONE);
		linksLayout.setVisibility(View.GONE);
		forumLayout.setVisibility(View.GONE);
	}

	/**
	 * With an ad loaded it is shown, and the callbacks attached in loadInterstitialWeeks reveal
	 * the pane on dismissal or failure; with none loaded, the pane is shown directly.
	 */
	private void showWeeksScreen(){
		if (interstitialWeeks != null) {
			interstitialWeeks.show(MainPregActivity.this);
		} else {
			showWeeksScreenAfterAds();
		}

	}

	/**
	 * After the pane is shown, the next weeks interstitial is requested; the loader does nothing
	 * while one is still held or the ad is turned off.
	 */
	private void showWeeksScreenAfterAds(){

		pregView.setVisibility(View.GONE);
		weeksView.setVisibility(View.VISIBLE);
		linksLayout.setVisibility(View.GONE);
		forumLayout.setVisibility(View.GONE);
		loadInterstitialWeeks();
	}

	private void showLinksScreen(){
		if (interstitialLinks != null) {
			interstitialLinks.show(MainPregActivity.this);
		} else {
			showLinksScreenAfterAds();
		}

	}
	private void showForumScreen(){
		if (interstitialForums != null) {
			interstitialForums.show(MainPregActivity.this);
		} else {
			showForumScreenAfterAds();
		}

	}

	/**
	 * With a network, a loaded tips interstitial is shown first and its shown callback calls this
	 * method again, which then opens the dialog because the ad field has been cleared.
	 */
	private void showDailyTips(){
		if (isNetworkConnected() == true)
		{
			if (interstitialTips != null) {
				interstitialTips.show(MainPregActivity.this);
			} else {
				dailyTipsDialog();
			}
		}else{
			Toast.makeText(MainPregActivity.this, getResources().getString(R.string.notconnecteddetails), Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Each time the forum is shown, the posts are fetched again, and the badge and the stored
	 * unread count are cleared.
	 */
	private void showForumScreenAfterAds(){
		getPosts();

		pregView.setVisibility(View.GONE);
		weeksView.setVisibility(View.GONE);
		forumLayout.setVisibility(View.VISIBLE);
		linksLayout.setVisibility(View.GONE);


		tabLayout.getTabAt(2).removeBadge();
		tinydb.putInt("MY_PREF_MSG_COUNT", 0);
		loadinterstitialForum();
	}

	private void showLinksScreenAfterAds(){

		pregView.setVisibility(View.GONE);
		weeksView.setVisibility(View.GONE);
		linksLayout.setVisibility(View.VISIBLE);
		forumLayout.setVisibility(View.GONE);

		loadinterstitialLinks();
	}

	/**
	 * Overlays the date form on the summary pane, hides whichever summary layout is selected and
	 * sets the checkbox and hint to the stored date type.
	 */
	private void showNewUserScreen(){
		pregView.setVisibility(View.VISIBLE);
		weeksView.setVisibility(View.GONE);
		linksLayout.setVisibility(View.GONE);
		forumLayout.setVisibility(View.GONE);
		newLayout.setVisibility(View.VISIBLE);
		if (isNewViewValueInSharedPref == true){
			newexistingUser.setVisibility(View.GONE);
		}else {
			existinglayout.setVisibility(View.GONE);
		}

		if (dateTypeInSharedPref == 0){
			selectedOptionTxt.setText(getResources().getString(R.string.enter_lmp));
			pregDateChkBox.setChecked(true);
		}else{
			selectedOptionTxt.setText(getResources().getString(R.string.enter_expected_date));
			pregDateChkBox.setChecked(false);
		}
	}



	/**
	 * Reads a count written with writeInt followed by that many writeUTF strings, the format
	 * addWeightEntry writes. On first run the file is missing, so the caught exception leaves the
	 * list empty, and a short file leaves only the strings read so far.
	 */
	private void getWeightEntries() {


		try {
			weightsList = new ArrayList<String>();
			FileInputStream fis = openFileInput("weights.txt");
			DataInputStream dis = new DataInputStream(fis);
			int arraysize = dis.readInt();

			for (int i=0; i<arraysize; i++) {
				String value = dis.readUTF();
				weightsList.add(value);
			}
			dis.close();

		} catch (IOException e){
			e.printStackTrace();
		}

	}

	/**
	 * Flings over the weeks scroll view step between weeks through MyGestureDetector; the touch is
	 * consumed only when the detector reports it handled, otherwise the view gets it.
	 */
	private void swipeWeeksScreen(){
		gestureDetector = new GestureDetector(MainPregActivity.this, new MyGestureDetector());
		gestureListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};

		weekslayout.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (gestureDetector != null) {
					if (gestureDetector.onTouchEvent(event))
						return true;
				}
				return false;
			}
		});
	}

	/**
	 * Flings over the classic summary layout go to MyGestureDetectorPreg, which opens the weeks
	 * pane on a right-to-left swipe.
	 */
	private void swipePregScreen(){
		gestureDetectorPreg = new GestureDetector(MainPregActivity.this, new MyGestureDetectorPreg());
		gesturePregListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetectorPreg.onTouchEvent(event);
			}
		};

		existinglayout.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (gestureDetectorPreg != null) {
					if (gestureDetectorPreg.onTouchEvent(event))
						return true;
				}
				return false;
			}
		});
	}

	/**
	 * The network state is read when the popup is built, not when a button is pressed; accepting
	 * opens the store page only if some activity can handle the market: link, and both buttons
	 * save the flag.
	 */
	private void showAdAppPopup(String title, String description, String yesButtonText, String noButtonText){

		final ConnectivityManager connMgr = (ConnectivityManager)
				this.getSystemService(Context.CONNECTIVITY_SERVICE);

		final NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

		new AlertDialog.Builder(this)
				.setTitle(title)
				.setMessage(description)
				.setPositiveButton(yesButtonText, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						if (networkInfo != null && networkInfo.isConnected()) {

							babyAppAdInSharedPref = 1;
						}

						Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "market://details?id=com.quamenix.baby" ) );
						if (browse.resolveActivity(getPackageManager()) != null) {
							startActivity( browse );
						}

						saveAdPopupSharedPref();
					}
				})
				.setNegativeButton(noButtonText, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						saveAdPopupSharedPref();
					}
				})
				.show();
	}

	/**
	 * Shows a one-button alert whose button only closes it.
	 */
	private void showMessage(String title, String description, String buttonText){

		new AlertDialog.Builder(this)
				.setTitle(title)
				.setMessage(description)
				.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				})

				.show();
	}

	/**
	 * age % 7 gives the day within the current week, 0..6; for age 45 that is 3, which
	 * PregnancyHelper turns into the label written to both layouts.
	 */
	private void setRemainingWeekDay(){
		String dayNumText = "("+getResources().getString(R.string.theday) + " " + PregnancyHelper.getWeekDayNum(age % 7 ) +")";
		weekDayNumTxt.setText(dayNumText);
		newweekDayNumTxt.setText(dayNumText);
	}

	/**
	 * Both bars animate from 0 to time, a value in days, over 10 seconds with deceleration, so the
	 * progress visibly slows as it nears the current day.
	 */
	private void setSeekBar(int time)
	{
		int animationDuration = 10000;

		ObjectAnimator animation = ObjectAnimator.ofInt(seekBar,
				"progress",
				0,
				time);
		animation.setDuration(animationDuration);
		animation.setInterpolator(new DecelerateInterpolator());
		animation.start();
		seekBar.clearAnimation();

		ObjectAnimator animation2 = ObjectAnimator.ofInt(newseekBar,
				"progress",
				0,
				time);
		animation2.setDuration(animationDuration);
		animation2.setInterpolator(new DecelerateInterpolator());
		animation2.start();
		newseekBar.clearAnimation();
	}

	/**
	 * NotificationChannel exists only on Android 8 and later, hence the version check; creating a
	 * channel whose ID already exists does not add a second one, so this can run on each launch.
	 */
	private void setAlarmChannel(){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String CHANNEL_ID = "Daily_Notification";
			NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
					"PTChannel",
					NotificationManager.IMPORTANCE_HIGH);

			getSystemService(NotificationManager.class).createNotificationChannel(channel);

			String W_CHANNEL_ID = "Weekly_Notification";
			NotificationChannel chan1 = new NotificationChannel(W_CHANNEL_ID,
					"PTChannel",
					NotificationManager.IMPORTANCE_HIGH);

			getSystemService(NotificationManager.class).createNotificationChannel(chan1);
		}
	}

	/**
	 * Reminders are Firebase topic subscriptions: 0 unsubscribes from the daily topic, 1
	 * subscribes, and any other value changes nothing.
	 */
	private void setDailyRepeatingAlarm(){

		if (dailyAlarmOptionValueInSharedPref == 0) {

			PregnancyHelper.unSubscribeFirebaseTopic("daily_notification");

		}else if (dailyAlarmOptionValueInSharedPref == 1){
			PregnancyHelper.subscribeFirebaseTopic("daily_notification");
		}
	}



	/**
	 * The weekly reminder topic is named after a weekday derived from day + 1, the start date's
	 * getDay shifted to 1..7. Unsubscribing from all seven weekday topics first leaves at most one
	 * subscription, for the current start date.
	 */
	private void setWeeklyRepeatingAlarm(){

		String today = PregnancyHelper.getEnglishDayName(day+1);

		String[] weekDays = {"saturday","sunday","monday","tuesday","wednesday","thursday", "friday" };
		for(int i = 0; i < 7; i++){
			PregnancyHelper.unSubscribeFirebaseTopic(weekDays[i]);
		}

		if (weeklyAlarmOptionValueInSharedPref == 1){

			PregnancyHelper.subscribeFirebaseTopic(today);
		}

	}



	/**
	 * When the intro flag reads true, the date it stored is reloaded, the summary is recomputed,
	 * both topics are set again and the flag is cleared. Each resume also removes all of this
	 * app's notifications from the tray.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		boolean IsMyCustomAppIntro = tinydb.getBoolean("IsMyCustomAppIntro");
		if(IsMyCustomAppIntro) {
			dateInSharedPref  = tinydb.getLong("PREF_ENTERED_DATE");
			dateTypeInSharedPref = tinydb.getInt("PREF_DATE_TYPE");
			forumAlarmOptionValueInSharedPref = tinydb.getBoolean("MY_PREF_FORUMALARMOPTION");
			calculateSharedPrefValues();
			setWeeklyRepeatingAlarm();
			setDailyRepeatingAlarm();
			tinydb.putBoolean("IsMyCustomAppIntro",false);
		}


		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancelAll();
	}



	/**
	 * Derives the due date and the day counts. For type 0 the due date is the stored date plus 280
	 * days, for type 1 it is the stored date itself. With 100 days left, age is 180 and weeks is
	 * 180 / 7 = 25; a result of 0 weeks is shown as 1.
	 */
	private void calculateSharedPrefValues() {


		if(dateTypeInSharedPref == 0){
			Calendar due = Calendar.getInstance();
			due.setTimeInMillis(dateInSharedPref);
			due.add(Calendar.DAY_OF_MONTH, 280);
			birthDate = due.getTime();
		}else{
			birthDate = new Date(dateInSharedPref);
		}

		startDate = new Date(dateInSharedPref);
		// Date.getYear returns the year minus 1900, hence the + 1900 for the date picker; getMonth
		// is zero-based in both APIs.
		datePicker.updateDate(startDate.getYear()+1900, startDate.getMonth(), startDate.getDate() );
		// The start date's weekday is kept for setWeeklyRepeatingAlarm.
		day = startDate.getDay();


		// A stored date exists here, so the date form is hidden and the selected summary layout is
		// shown.
		newLayout.setVisibility(View.GONE);
		if (isNewViewValueInSharedPref == true){
			newexistingUser.setVisibility(View.VISIBLE);
		}else {
			existinglayout.setVisibility(View.VISIBLE);
		}

		String numOfDays = PregnancyHelper.getDateDiffString(currentDate, birthDate, "d");

		// Past the due date the remaining days are forced to "0", so age becomes 280 and the bar
		// sits at its end.
		if(birthDate != null && currentDate != null &&
				birthDate.getTime() < currentDate.getTime()) {
			numOfDays = "0";
		}

		age = 280 - Integer.parseInt(numOfDays);
		int numOfWeeks = (int) Math.floor(age/7);
		if(numOfWeeks == 0){
			numOfWeeks = 1;
		}
		String weekNumberTxt = Integer.toString(numOfWeeks);

		if(dateTypeInSharedPref == 0) {
			updateText(birthDate, weekNumberTxt, numOfDays,false);
			setSeekBar(age);
		} else {
			updateText(birthDate, weekNumberTxt, numOfDays,true);
			// Both branches animate the bar to 280 minus the remaining days; only the
			// isExpectedDate argument passed to updateText differs.
			int gesAge = 280 - Integer.parseInt(numOfDays);
			setSeekBar(gesAge);
		}

		setRemainingWeekDay();
	}

	/**
	 * The picker date is built at local midnight through the deprecated Date constructor and
	 * stored only if it differs from today's date at zero time; the date type is written in either
	 * case.
	 */
	private void saveDateSharedPref(){
		if (saveSharedPref) {
			Date birthDay = new Date(
					((datePicker.getYear()) - 1900),
					datePicker.getMonth(),
					datePicker.getDayOfMonth());

			long todayDate =  PregnancyHelper.getTodayDateWithZeroTime(new Date().getTime());

			if(birthDay.getTime() != todayDate){
				tinydb.putLong("PREF_ENTERED_DATE",birthDay.getTime());
			}

			tinydb.putInt("PREF_DATE_TYPE",dateTypeInSharedPref);
		}
	}

	/**
	 * commit writes synchronously, so the values are on disk before setWeeklyRepeatingAlarm and
	 * setDailyRepeatingAlarm run in the save handler.
	 */
	private void saveAlarmSharedPref(){
		SharedPreferences pref = getApplicationContext().getSharedPreferences("MY_PREF_ALARMOPTION", MODE_PRIVATE);
		Editor SharedPreferencesEditor = pref.edit();
		SharedPreferencesEditor.putInt("tvalue3", dailyAlarmOptionValueInSharedPref);
		SharedPreferencesEditor.commit();

		SharedPreferences pref2 = getApplicationContext().getSharedPreferences("MY_PREF_WEEKLYALARMOPTION", MODE_PRIVATE);
		Editor SharedPreferencesEditor2 = pref2.edit();
		SharedPreferencesEditor2.putInt("tvalue4", weeklyAlarmOptionValueInSharedPref);
		SharedPreferencesEditor2.commit();

		tinydb.putBoolean("MY_PREF_FORUMALARMOPTION", forumAlarmOptionValueInSharedPref);
	}

	/**
	 * Persists the year mode, the month style and the layout choice from the current fields with
	 * synchronous commits.
	 */
	private void saveMonthNameSharedPref(){
		SharedPreferences pref = getApplicationContext().getSharedPreferences("MY_PREF_YEAR", MODE_PRIVATE);
		Editor SharedPreferencesEditor = pref.edit();
		SharedPreferencesEditor.putInt("tvalue6", savedYearValueInSharedPref);
		SharedPreferencesEditor.commit();

		SharedPreferences pref2 = getApplicationContext().getSharedPreferences("MY_PREF_MONTH", MODE_PRIVATE);
		Editor SharedPreferencesEditor2 = pref2.edit();
		SharedPreferencesEditor2.putInt("tvalue1", savedMonthValueInSharedPref);
		SharedPreferencesEditor2.commit();

		SharedPreferences pref3 = getApplicationContext().getSharedPreferences("MY_PREF_NEW_VIEW", MODE_PRIVATE);
		Editor SharedPreferencesEditor3 = pref3.edit();
		SharedPreferencesEditor3.putBoolean("newviewvalue", isNewViewValueInSharedPref);
		SharedPreferencesEditor3.commit();

	}

	/**
	 * Stores the baby-app flag as it is, so declining keeps 0 and the popup is offered again.
	 */
	private void saveAdPopupSharedPref(){
		tinydb.putInt("PREF_BABYAPP_AD",babyAppAdInSharedPref);
	}

	/**
	 * Fills both summary layouts from the due date and the computed counts. The start and middle
	 * markers lie 280 and 140 days before bDate, each labelled as month style plus "/" plus a
	 * two-digit day.
	 */
	private void updateText(Date bDate, String numOfWeeks, String numOfDays, Boolean isExpectedDate){

		weekNumString = numOfWeeks;

		// The start and middle markers are both derived back from the due date, 280 and 140
		// calendar days before it, so the middle marker sits on day 140 of the 280-day span.
		Calendar marker = Calendar.getInstance();
		marker.setTime(bDate);
		marker.add(Calendar.DAY_OF_MONTH, -280);
		Date startDate2 = marker.getTime();
		marker.add(Calendar.DAY_OF_MONTH, 140);
		Date middleDate = marker.getTime();
		// Months are derived from the week number before the overdue check below can replace it
		// with "-".
		String numOfMonths = PregnancyHelper.calculateNumOfMonths(Integer.parseInt(weekNumString));
		String endMonth = updateMonthNameOnly(bDate, savedMonthValueInSharedPref);
		String startMonth = updateMonthNameOnly(startDate2, savedMonthValueInSharedPref);
		String midMonth = updateMonthNameOnly(middleDate, savedMonthValueInSharedPref);

		// The Gregorian due date uses the default locale's date format, and the Hijri text comes
		// from HijriCalendar; both are always filled and only their visibility depends on the year
		// mode.
		expectedDateOfBirth.setText(DateFormat.getDateInstance().format(bDate));
		hijriYearText.setText(HijriCalendar.getSimpleDate(bDate));


		newExpectedDateOfBirth.setText(DateFormat.getDateInstance().format(bDate));
		newhijriYearText.setText(HijriCalendar.getSimpleDate(bDate));



		if (savedYearValueInSharedPref == 0){
			gregorianYear.setVisibility(View.VISIBLE);
			hijriYear.setVisibility(View.GONE);


			newgregorianYear.setVisibility(View.VISIBLE);
			newhijriYear.setVisibility(View.GONE);
		}else{
			gregorianYear.setVisibility(View.GONE);
			hijriYear.setVisibility(View.VISIBLE);

			newgregorianYear.setVisibility(View.GONE);
			newhijriYear.setVisibility(View.VISIBLE);
		}

		// The counters change only once now is more than ONE_WEEK past the due date; three days
		// after it, age is 280 and the screen still shows week 40 and 0 days.
		if(bDate != null && currentDate != null &&
				bDate.getTime() + ONE_WEEK < currentDate.getTime()) {
			numOfDays = "0";
			numOfWeeks = "-";
			numOfMonths = "-";
		}

		numOfweeksNav.setText(numOfWeeks);
		monthsText.setText(numOfMonths);
		numOfDaysText.setText(numOfDays);



		newnumOfweeksNav.setText(numOfWeeks);
		newmonthsText.setText(numOfMonths);
		newnumOfDaysText.setText(numOfDays);


		endIndicator.setText(endMonth+"/" + android.text.format.DateFormat.format("dd", bDate).toString());
		startIndicator.setText(startMonth+"/" + android.text.format.DateFormat.format("dd", startDate2).toString());
		middleIndicator.setText(midMonth+"/" + android.text.format.DateFormat.format("dd", middleDate).toString());

	}





	private void updateMonthName(Date bDate, int monthType){
		if( bDate == null) {
			bDate = new Date(
					((datePicker.getYear()) - 1900),
					datePicker.getMonth(),
					datePicker.getDayOfMonth());
		}
	}

	/**
	 * A null date falls back to the picker's date. The month style picks English, Arabic or
	 * numeric labels, and any other style value leaves the result null, which concatenation would
	 * print as "null".
	 */
	private String updateMonthNameOnly(Date bDate, int monthType){
		String monthName = null;
		if( bDate == null) {
			bDate = new Date(
					((datePicker.getYear()) - 1900),
					datePicker.getMonth(),
					datePicker.getDayOfMonth());
		}
		switch (monthType){
			case 0:
				monthName = changeMonthToGregorian(bDate);
				break;
			case 1:
				monthName = changeMonthToArabic(bDate);
				break;
			case 2:
				monthName = changeMonthToNumber(bDate);
				break;
		}
		return monthName;
	}

	/**
	 * Date.getMonth is zero-based, 0 for January through 11 for December, and the PregnancyHelper
	 * lookups below receive that index.
	 */
	private String changeMonthToGregorian(Date bDay) {

		String thisMonth = PregnancyHelper.getEnglishMonthName(bDay.getMonth());


		return thisMonth;
	}

	private String changeMonthToArabic(Date bDay) {

		String thisMonth =  PregnancyHelper.getArabicMonthName(bDay.getMonth());

		return  thisMonth;

	}

	private String changeMonthToNumber(Date bDay) {

		String thisMonth =  PregnancyHelper.getNumberMonth(bDay.getMonth());

		return thisMonth;

	}

	/**
	 * The device language selects the week data: "es" loads the Spanish file and logs an analytics
	 * event, and every other language gets the default file. If parsing throws, weeks stays the
	 * empty Weeks created above.
	 */
	private void getXmlData(){
		InputStream in_s;
		weeks = new Weeks();

		String languageCode = Locale.getDefault().getLanguage();

		switch (languageCode) {
			case "es":

				Bundle bundle = new Bundle();
				bundle.putString("item_name", "Spanish");
				mFirebaseAnalytics.logEvent("select_content", bundle);
				in_s = getResources().openRawResource(R.raw.weeks_es);
				break;
			case "en":
			default:
				in_s = getResources().openRawResource(R.raw.weeks);
				break;
		}


		Serializer serializer = new Persister();
		try {

			weeks = serializer.read(Weeks.class, in_s);
			in_s.close();


		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same language choice for the daily tips; a parse failure leaves daysData as the empty Days
	 * created above.
	 */
	private void getXmlDailyTipsData(){
		InputStream in_s;
		daysData = new Days();
		String languageCode = Locale.getDefault().getLanguage();

		switch (languageCode) {
			case "es":
				in_s = getResources().openRawResource(R.raw.dailytips_es);
				break;
			case "en":
			default:
				in_s = getResources().openRawResource(R.raw.dailytips);
				break;
		}

		Serializer serializer = new Persister();
		try {

			daysData = serializer.read(Days.class, in_s);
			in_s.close();


		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * An index of -1, from a week text of "0", is clamped to 0. Indices 0..39 fill the text fields
	 * from the Week entry, and the header reads "current week" only when the shown week equals
	 * weekNumString.
	 */
	private void updateWeekText(){

		if (weekNumber == -1){
			weekNumber = 0;

		}

		if( weekNumber >= 0 && weekNumber < 40) {
			Week week = weeks.getWeeksList().get(weekNumber);
			weekTitle.setText(Html.fromHtml(
					week.getWeekTitle()));
			momWeekDetails.setText(Html.fromHtml(
					week.getWeekInfo()));

				babyDetails.setText(Html.fromHtml(
						week.getImageUrl()));

				weekHint.setText(Html.fromHtml(
						week.getWeekHint()));

			fetusSizeDetails.setText(Html.fromHtml(
					week.getBabyImageUrl()));

			if (weekNumString != null && Integer.parseInt(weekNumString) - 1 == weekNumber)
			{
				weeksHeaderTxt.setText(getResources().getString(R.string.current_week)+" "+(weekNumber+1));
			}
			else
			{
				weeksHeaderTxt.setText(getResources().getString(R.string.weekprev)+" "+(weekNumber+1));
			}


		}

		// The picture lists start at the third week, so week index n uses entry n - 2; index 11
		// (week 12) uses entry 9, and index 39 needs at least 38 entries in each list.
		if (weekNumber > 1){
			imgcont.setVisibility(View.VISIBLE);
			babyImg.setVisibility(View.VISIBLE);
			babyImg.setImageResource(PregnancyHelper.getBabyImageList()[weekNumber - 2]);
		}
		else
		{
			imgcont.setVisibility(View.GONE);
			babyImg.setVisibility(View.GONE);
		}

		if (weekNumber < 2){
			fetusSizeLayout.setVisibility(View.GONE);
		}
		else
		{
			fetusSizeLayout.setVisibility(View.VISIBLE);
			fetusimg.setImageResource(PregnancyHelper.getFruitImageList()[weekNumber - 2]);
		}
	}

	/**
	 * Valid ages are 0..280, and 280 is clamped to 279 so that the last day reuses the final tip;
	 * the clamp writes back to the shared age field. Closing the dialog requests the next tips
	 * interstitial.
	 */
	private void dailyTipsDialog(){
		if( age >= 0 && age < 281) {
			if (age == 280){
				age = 279;
			}
			Day day = daysData.getDaysList().get(age);

			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialog);
			MyTextView dialogTxt = dialog.findViewById(R.id.editText1);

			dialogTxt.setText(Html.fromHtml(day.getDayInfo()));


			Button closeDialog = dialog.findViewById(R.id.closeTip);
			// The close button uses the font bundled in the app's assets.
			closeDialog.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/myfont.ttf"));

			closeDialog.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
					loadInterstitialTips();
				}
			});



			dialog.show();

		}
	}

	/**
	 * Builds one baby message per finished week, numOfWeeks = age / 7, so age 45 gives six
	 * messages with the last titled as the current week. Every entry carries the same time, now
	 * formatted as "hh:mm aaa", and the dialog takes 90% of the screen width and 75% of its
	 * height.
	 */
	private void showWeeklyMessageDialog(){
		Bundle bundle = new Bundle();
		bundle.putString("item_name", "showWeeklyMessageDialog");
		mFirebaseAnalytics.logEvent("select_content", bundle);
		Integer numOfWeeks = (int) Math.floor(age/7);
		if( numOfWeeks >= 0 && numOfWeeks <= 40) {

			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.whatsappdialog);


			int width = getResources().getDisplayMetrics().widthPixels;
			int height = getResources().getDisplayMetrics().heightPixels;

			dialog.getWindow().setLayout((int) (width*.9), (int) (height*.75));
			String[] messagesList = new String[numOfWeeks];
			String[] timesList = new String[numOfWeeks];
			String[] messagesTitles = new String[numOfWeeks];
			for (int wk = 0; wk < numOfWeeks; wk++) {
				Week week = weeks.getWeeksList().get(wk);
				messagesList[wk] = PregnancyHelper.replaceTextWithEmoji(
						Html.fromHtml(week.getBabyMessage()).toString());
				Calendar c = Calendar.getInstance();
				String formattedDate = (String) android.text.format.DateFormat.format("hh:mm aaa", c.getTime());
				timesList[wk] = formattedDate;

				if (wk == numOfWeeks - 1)
				{
					messagesTitles[wk] = getResources().getString(R.string.current_week)+" "+(wk+1);
				}
				else
				{
					messagesTitles[wk] = getResources().getString(R.string.weekprev)+" "+(wk+1);
				}
			}


			GridView simpleGrid ;
			MessageAdapter whatsAppDialogAdapter;
			whatsAppDialogAdapter = new MessageAdapter(this, messagesList,timesList,messagesTitles);
			simpleGrid = (GridView) dialog.findViewById(R.id.message_grid);
			simpleGrid.setAdapter(whatsAppDialogAdapter);
			// Scrolls the grid to the newest message; with zero weeks the arrays are empty and the
			// selection is -1.
			simpleGrid.setSelection(numOfWeeks -1);



			// Index numOfWeeks - 3 matches updateWeekText's picture for the last finished week: 6
			// weeks gives entry 3, the same entry as week index 5.
			if (numOfWeeks > 2){
				ImageView dialogIcon  = (ImageView) dialog.findViewById(R.id.dialogIcon);
				dialogIcon.setImageResource(PregnancyHelper.getBabyImageList()[numOfWeeks - 3]);
			}




			ImageView closeDialog = dialog.findViewById(R.id.closeDialog);

			closeDialog.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});



			dialog.show();

		}

	}

	/**
	 * Pads the list with empty strings up to the week's index, sets that slot and rewrites the
	 * whole file. With three entries and week 5, the slots at indices 3, 4 and 5 are added before
	 * index 5 is set, giving six entries.
	 */
	private void addWeightEntry(int week, String weight, ArrayList<String> data) {

		try {
			// Weeks not entered yet get empty slots, so the shown week's slot exists.
			while (data.size() <= week) {
				data.add("");
			}
			data.set(week,weight);

			FileOutputStream fos = openFileOutput("weights.txt", MODE_PRIVATE);
			DataOutputStream dos = new DataOutputStream(fos);
			dos.writeInt(data.size());
			for (String value : data) {
				dos.writeUTF(value);
			}
			dos.flush();
			dos.close();
			Toast.makeText(getApplicationContext(), "تم الحفظ بنجاح", Toast.LENGTH_LONG).show();

		} catch (IOException e){
			e.printStackTrace();
		}
	}

	/**
	 * Loads the banner and pre-requests all four interstitials; each loader returns early when its
	 * ad is already held or its flag is off.
	 */
	private void adMob(){

		// Load an ad into the AdMob banner view.
		AdView adView = (AdView) findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		loadInterstitialWeeks();
		loadinterstitialForum();
		loadinterstitialLinks();
		loadInterstitialTips();
	}

	/**
	 * A loaded app-open ad is shown as soon as it arrives. It is requested only when the extras
	 * enabled it and a date is stored, so it does not show over the first-run intro.
	 */
	private void initOpenAppAd(){

		loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				super.onAdFailedToLoad(loadAdError);
			}

			@Override
			public void onAdLoaded(AppOpenAd appOpenAd) {
				appOpenAd.show(MainPregActivity.this);
			}
		};

		if ((showMainOpenAppAd == true) && (dateInSharedPref != null && dateInSharedPref != 0)) {
			AdRequest request = new AdRequest.Builder().build();
			AppOpenAd.load(
					this, getResources().getString(R.string.appopen_ad), request,
					AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
		}
	}

	/**
	 * Dismissal or failure to show reveals the weeks pane; once the ad is on screen the field is
	 * cleared so it cannot be shown twice, and the pane appears when it is dismissed.
	 */
	private void loadInterstitialWeeks(){
		AdRequest request = new AdRequest.Builder().build();
		if (interstitialWeeks == null && showWeeksInterstitial == true) {
			InterstitialAd.load(
					this, getResources().getString(R.string.weeks_interstitial), request,
					new InterstitialAdLoadCallback() {
						@Override
						public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
							interstitialWeeks = interstitialAd;
							interstitialWeeks.setFullScreenContentCallback(new FullScreenContentCallback(){
								@Override
								public void onAdDismissedFullScreenContent() {
									interstitialWeeks = null;
									showWeeksScreenAfterAds();
								}

								@Override
								public void onAdFailedToShowFullScreenContent(AdError adError) {
									interstitialWeeks = null;
									showWeeksScreenAfterAds();
								}

								@Override
								public void onAdShowedFullScreenContent() {
									interstitialWeeks = null;
								}
							});
						}

						@Override
						public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
							interstitialWeeks = null;
						}
					});
		}
	}

	/**
	 * Unlike the weeks loader, the forum pane is shown both when the ad appears and when it is
	 * dismissed, so showForumScreenAfterAds, and with it getPosts, runs twice for one ad.
	 */
	private void loadinterstitialForum(){
		AdRequest request = new AdRequest.Builder().build();
		if (interstitialForums == null && showForumsInterstitial == true) {
			InterstitialAd.load(
					this, getResources().getString(R.string.forums_interstitial), request,
					new InterstitialAdLoadCallback() {
						@Override
						public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
							interstitialForums = interstitialAd;
							interstitialForums.setFullScreenContentCallback(new FullScreenContentCallback(){
								@Override
								public void onAdDismissedFullScreenContent() {
									interstitialForums = null;
									showForumScreenAfterAds();
								}

								@Override
								public void onAdFailedToShowFullScreenContent(AdError adError) {
									interstitialForums = null;
									showForumScreenAfterAds();
								}

								@Override
								public void onAdShowedFullScreenContent() {
									interstitialForums = null;
									showForumScreenAfterAds();
								}
							});
						}

						@Override
						public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
							interstitialForums = null;
						}
					});
		}
	}

	/**
	 * As with the forum, the add-ons pane is revealed both when the ad appears and when it goes
	 * away or fails.
	 */
	private void loadinterstitialLinks(){
		AdRequest request = new AdRequest.Builder().build();
		if (interstitialLinks == null && showAddOnsInterstitial == true) {
			InterstitialAd.load(
					this, getResources().getString(R.string.addons_interstitial), request,
					new InterstitialAdLoadCallback() {
						@Override
						public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
							interstitialLinks = interstitialAd;
							interstitialLinks.setFullScreenContentCallback(new FullScreenContentCallback(){
								@Override
								public void onAdDismissedFullScreenContent() {
									interstitialLinks = null;
									showLinksScreenAfterAds();
								}

								@Override
								public void onAdFailedToShowFullScreenContent(AdError adError) {
									interstitialLinks = null;
									showLinksScreenAfterAds();
								}

								@Override
								public void onAdShowedFullScreenContent() {
									interstitialLinks = null;
									showLinksScreenAfterAds();
								}
							});
						}

						@Override
						public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
							interstitialLinks = null;
						}
					});
		}
	}

	/**
	 * When the ad appears, the field is cleared and showDailyTips is called again, which now finds
	 * no ad and opens the tip dialog beneath it; dismissal only clears the field.
	 */
	private void loadInterstitialTips(){
		AdRequest request = new AdRequest.Builder().build();
		if (interstitialTips == null && showTipsInterstitial == true) {
			InterstitialAd.load(
					this, getResources().getString(R.string.tips_interstitial), request,
					new InterstitialAdLoadCallback() {
						@Override
						public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
							interstitialTips = interstitialAd;
							interstitialTips.setFullScreenContentCallback(new FullScreenContentCallback(){
								@Override
								public void onAdDismissedFullScreenContent() {
									interstitialTips = null;
								}

								@Override
								public void onAdFailedToShowFullScreenContent(AdError adError) {
									interstitialTips = null;
									showDailyTips();
								}

								@Override
								public void onAdShowedFullScreenContent() {
									interstitialTips = null;
									showDailyTips();
								}
							});
						}

						@Override
						public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
							interstitialTips = null;
						}
					});
		}
	}

	/**
	 * Checks only that an active network exists, not that it is connected, which differs from the
	 * isConnected test in showAdAppPopup.
	 */
	private boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

		return cm.getActiveNetworkInfo() != null;
	}
	/**
	 * Steps back one week and stops at index 0, where the week is re-rendered instead of moving;
	 * an index above 40 is still above 39 after the step and opens the error dialog.
	 */
	private void backClicked() {


		if( weekNumber >= 0){
			if (weekNumber > 0) {
				weekNumber = weekNumber - 1;
			}

			if( weekNumber >= 0 && weekNumber <= 39){
				updateWeekText();
			}else{

				showErrorMessage();
			}
		}
	}

	/**
	 * Steps forward and stops at index 39, where the last week is rendered again; an index already
	 * above 39 opens the error dialog.
	 */
	private void nextClicked() {

		if( weekNumber <= 39){
			if (weekNumber < 39) {
				weekNumber = weekNumber + 1;
			}

			updateWeekText();
		}else{
			showErrorMessage();
		}


	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater menuInflater = getMenuInflater();

		menuInflater.inflate(R.menu.menu, menu);
		return true;
	}


	/**
	 * item1 opens the date form and item3 the settings dialog; every selection is passed on to the
	 * superclass as well.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == R.id.item1) {
			showNewUserScreen();
		}

		if (item.getItemId() == R.id.item3) {
			showDateOptionsPopUp();
		}



		return super.onOptionsItemSelected(item);
	}

	/**
	 * Pre-fills the stored height and standards switch. Saving needs both fields non-empty, writes
	 * the pre-pregnancy weight at week index 0 and stores the switch as 1 or 0 and the height as
	 * an int; a height that is not an integer throws NumberFormatException.
	 */
	private void showTrackingDetailsPopUp() {

		final ContextThemeWrapper dialogStyle = new ContextThemeWrapper(this, R.style.Theme_AppCompat);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(dialogStyle);
		LayoutInflater inflater = this.getLayoutInflater();
		final View dialogView = inflater.inflate(R.layout.trackingdetails, null,false);


		prepregweight = (EditText) dialogView.findViewById(R.id.prepregweight);
		userheight = (EditText) dialogView.findViewById(R.id.userheight);
		standardsChkBox  = (Switch) dialogView.findViewById(R.id.standardsChkBox);

		final Button saveTrackingDetailsBtn = dialogView.findViewById(R.id.saveTrackingDetails);

		standardsChkBox.setChecked( standardsChkBoxValueInSharedPref != 0 ? true : false);
		userheight.setText(String.valueOf(heightValueInSharedPref));

		alertDialogBuilder.setView(dialogView);
		final AlertDialog helpDialog = alertDialogBuilder.create();

		saveTrackingDetailsBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String prepregweightString = prepregweight.getText().toString();
				String userheightString = userheight.getText().toString();
				if (prepregweightString.equals("") == false && userheightString.equals("") == false) {

					if (weightsList.size() == 0) {
						addWeightEntry(0,prepregweightString, numOfWeeksList);
					}else{
						addWeightEntry(0,prepregweightString, weightsList);
					}

					prepregweight.setText(null);

					SharedPreferences stdrPref = getApplicationContext().getSharedPreferences("MY_PREF_STDROPTION", MODE_PRIVATE);
					SharedPreferences hgtPref = getApplicationContext().getSharedPreferences("MY_PREF_HEIGHT", MODE_PRIVATE);
					Editor stdrEditor = stdrPref.edit();
					Editor hgtEditor = hgtPref.edit();



					if (standardsChkBox.isChecked()){
						standardsChkBoxValueInSharedPref = 1;
					}else{
						standardsChkBoxValueInSharedPref = 0;
					}

					stdrEditor.putInt("tvalue6",standardsChkBoxValueInSharedPref);
					stdrEditor.commit();



					heightValueInSharedPref =  Integer.parseInt(userheight.getText().toString());
					hgtEditor.putInt("tvalue7",heightValueInSharedPref);
					hgtEditor.commit();

					helpDialog.cancel();
				}else{
					Toast.makeText(getApplicationContext(), "الرجاء إدخال وزنك قبل الحمل", Toast.LENGTH_LONG).show();
				}
			}
		});

		helpDialog.show();
	}

	/**
	 * Builds the settings dialog from the stored preferences; the public on...Clicked handlers
	 * below change the fields as options are tapped, and the save button persists them and sets
	 * the topic subscriptions again.
	 */
	private void showDateOptionsPopUp() {

		final ContextThemeWrapper dialogStyle = new ContextThemeWrapper(this, R.style.CustomDialogTheme);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(dialogStyle);
		LayoutInflater inflater = this.getLayoutInflater();
		dateOptionsView = inflater.inflate(R.layout.settingsdialog, null,false);



		final Button saveDateOptionsBtn = dateOptionsView.findViewById(R.id.save_settings_btn);


		saveDateOptionsBtn.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/myfont.ttf"));


		final MyRadioButton hijriBtn = (MyRadioButton) dateOptionsView.findViewById(R.id.hijriBtn);
		final MyRadioButton gregorianBtn = (MyRadioButton) dateOptionsView.findViewById(R.id.gregorianBtn);






		final MyRadioButton checkBox1 = (MyRadioButton) dateOptionsView.findViewById(R.id.checkBox1);
		final MyRadioButton checkBox2 = (MyRadioButton) dateOptionsView.findViewById(R.id.checkBox2);
		final MyRadioButton checkBox3 = (MyRadioButton) dateOptionsView.findViewById(R.id.checkBox3);

		gregorianTxt = (MyTextView) dateOptionsView.findViewById(R.id.gregorianTxt);
		gregorianRadioGroup = (RadioGroup) dateOptionsView.findViewById(R.id.gregorianRadioGroup);

		alertDialogBuilder.setView(dateOptionsView);


		viewRadioGroup = (RadioGroup) dateOptionsView.findViewById(R.id.viewRadioGroup);
		final MyRadioButton newViewBtn = (MyRadioButton) dateOptionsView.findViewById(R.id.newViewBtn);
		final MyRadioButton oldViewBtn = (MyRadioButton) dateOptionsView.findViewById(R.id.oldViewBtn);



		// The month-style radios are pre-checked only in Gregorian mode; in Hijri mode none of
		// them starts checked.
		if(savedYearValueInSharedPref == 0) {
			hijriBtn.setChecked(false);
			gregorianBtn.setChecked(true);

			if (savedMonthValueInSharedPref == 0) {
				checkBox1.setChecked(true);
			}
			else if (savedMonthValueInSharedPref == 1) {
				checkBox2.setChecked(true);
			}else {
				checkBox3.setChecked(true);
			}
		}else {
			hijriBtn.setChecked(true);
			gregorianBtn.setChecked(false);
		}

		if (isNewViewValueInSharedPref == true) {
			newViewBtn.setChecked(true);
			oldViewBtn.setChecked(false);

		}else {
			newViewBtn.setChecked(false);
			oldViewBtn.setChecked(true);
		}





		final AlertDialog helpDialog = alertDialogBuilder.create();
		helpDialog.show();



		saveDateOptionsBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				saveMonthNameSharedPref();
				saveAlarmSharedPref();
				setWeeklyRepeatingAlarm();
				setDailyRepeatingAlarm();

				// A changed layout choice recreates the activity with the same intent, so onCreate
				// runs again and builds the other summary layout.
				if (isNewViewCurrentValue != isNewViewValueInSharedPref){
					helpDialog.cancel();
					finish();
					startActivity(getIntent());
				}else{
					helpDialog.cancel();
				}
			}
		});


		dailyBtn = (Switch) dateOptionsView.findViewById(R.id.dailyToggleButton);
		weeklyBtn = (Switch) dateOptionsView.findViewById(R.id.weeklyToggleButton);
		forumBtn = (Switch) dateOptionsView.findViewById(R.id.forumToggleButton);


		// Offline, the daily and weekly switches are disabled, while the forum switch stays
		// usable.
		if (!PregnancyHelper.isNetworkAvailabale(getBaseContext())) {
			dailyBtn.setEnabled(false);
			weeklyBtn.setEnabled(false);
		}

		dailyBtn.setChecked( dailyAlarmOptionValueInSharedPref != 0 ? true : false);
		weeklyBtn.setChecked( weeklyAlarmOptionValueInSharedPref != 0 ? true : false);
		forumBtn.setChecked( forumAlarmOptionValueInSharedPref);


	}

	/**
	 * Flips the stored option on every call without reading the switch, so it stays in step with
	 * the switch only when each click toggles it.
	 */
	public void onForumAlarmOptionClicked(View view) {
		forumAlarmOptionValueInSharedPref = !forumAlarmOptionValueInSharedPref ;
	}

	/**
	 * The switch state maps to 1 or 0; nothing is stored until the settings are saved.
	 */
	public void onDailyAlarmOptionClicked(View view) {
		// Is the toggle on?
		boolean on = ((Switch) view).isChecked();

		if (on) {
			dailyAlarmOptionValueInSharedPref = 1;
		} else {
			dailyAlarmOptionValueInSharedPref = 0;
		}
	}

	/**
	 * Same mapping as the label handler in onCreate: checked is a last-period date (type 0),
	 * unchecked a due date (type 1).
	 */
	public void onPregDateChecked(View view) {
		// Is the box checked?
		boolean on = ((CheckBox) view).isChecked();

		if (!on) {
			selectedOptionTxt.setText(getResources().getString(R.string.enter_expected_date));
			dateTypeInSharedPref = 1;
		} else {
			selectedOptionTxt.setText(getResources().getString(R.string.enter_lmp));
			dateTypeInSharedPref = 0;
		}
	}

	/**
	 * Records 1 or 0 and logs the choice; the subscription changes only when the settings are
	 * saved.
	 */
	public void onWeeklyAlarmOptionClicked(View view) {
		// Is the toggle on?
		boolean on = ((Switch) view).isChecked();
		if (on) {
			weeklyAlarmOptionValueInSharedPref = 1;
			Bundle bundle = new Bundle();
			bundle.putString("item_name", "onWeeklyAlarmOptionClicked/ON");
			mFirebaseAnalytics.logEvent("select_content", bundle);
		} else {
			weeklyAlarmOptionValueInSharedPref = 0;
			Bundle bundle = new Bundle();
			bundle.putString("item_name", "onWeeklyAlarmOptionClicked/Off");
			mFirebaseAnalytics.logEvent("select_content", bundle);
		}
	}

	/**
	 * The radio ids map to month styles 0, 1 and 2; the stored value changes only for a checked
	 * button.
	 */
	public void onGregorianRadioButtonClicked(View view) {
		// Is the button checked?
		boolean checked = ((RadioButton) view).isChecked();
		switch(view.getId()) {
			case R.id.checkBox1:
				if (checked){
					savedMonthValueInSharedPref  = 0;
				}
				updateMonthName(birthDate, 0);
				break;
			case R.id.checkBox2:
				if (checked){
					savedMonthValueInSharedPref  = 1;
				}
				updateMonthName(birthDate, 1);
				break;
			case R.id.checkBox3:
				if (checked){
					savedMonthValueInSharedPref  = 2;
				}
				updateMonthName(birthDate,2);
				break;
		}
	}

	/**
	 * Switches the year mode and updates only the classic layout's rows at once; the stored value
	 * is written when the settings are saved.
	 */
	public void onHijriRadioButtonClicked(View view) {
		// Is the button checked?
		boolean checked = ((RadioButton) view).isChecked();

		gregorianTxt = (MyTextView) dateOptionsView.findViewById(R.id.gregorianTxt);
		gregorianRadioGroup = (RadioGroup) dateOptionsView.findViewById(R.id.gregorianRadioGroup);



		switch(view.getId()) {
			case R.id.hijriBtn:
				if (checked){
					savedYearValueInSharedPref  = 1;
				}
				break;
			case R.id.gregorianBtn:
				if (checked){
					savedYearValueInSharedPref  = 0;
				}
				break;

		}

		if(savedYearValueInSharedPref == 0) {
			gregorianYear.setVisibility(View.VISIBLE);
			hijriYear.setVisibility(View.GONE);

			if (birthDate != null) {
				expectedDateOfBirth.setText(DateFormat.getDateInstance().format(birthDate));
				updateMonthName(birthDate, savedMonthValueInSharedPref);
			}
		}else{
			if (birthDate != null) {
				hijriYearText.setText(HijriCalendar.getSimpleDate(birthDate));
				gregorianYear.setVisibility(View.GONE);
				hijriYear.setVisibility(View.VISIBLE);
			}
		}

	}





	/**
	 * Checking the new view sets true and checking the old view sets false; an unchecked new-view
	 * event returns before anything is logged.
	 */
	public void onViewRadioButtonClicked(View view) {
		// Is the button checked?
		Bundle bundle = new Bundle();
		boolean checked = ((RadioButton) view).isChecked();

		viewRadioGroup = (RadioGroup) dateOptionsView.findViewById(R.id.viewRadioGroup);



		switch(view.getId()) {
			case R.id.newViewBtn:
				if (!checked){
					return;
				}

				isNewViewValueInSharedPref  = true;
				bundle.putString("item_name", "isNewView");
				break;
			case R.id.oldViewBtn:
				if (checked){

					isNewViewValueInSharedPref = false;
					bundle.putString("item_name", "isOldView");
				}
				break;
		}

		mFirebaseAnalytics.logEvent("select_content", bundle);

	}

	private void startDailyTipImgMovement()
	{
		// load the animation
		Animation animation = AnimationUtils.loadAnimation(this,R.anim.shake);

		// start the animation
		newdailyTips.startAnimation(animation);
	}

	/**
	 * Closing the dialog opens the date form so a new date can be entered.
	 */
	private void showErrorMessage()
	{

		new AlertDialog.Builder(this)
				.setTitle("إدخال خاطئ")
				.setMessage("يبدو ان التاريخ المدخل خاطئ، الرجاء إعادة ادخال التاريخ الصحيح كي تظهر النتائج الصحيحة")

				.setPositiveButton("إغلاق", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						showNewUserScreen();
					}
				})

				.show();

	}

	/**
	 * Request code 17 comes from post_click; a RESULT_OK carrying "ok" under the "ok" key reloads
	 * the posts.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 17 matches the request code used in post_click.
		if(requestCode == 17) {
			if(resultCode == RESULT_OK) {
				String value = data.getStringExtra("ok");
				if (value.equals("ok")) {
					getPosts();
				}
			}
		}
	}



	/////////////////////////////////////////////Forum//////////////////////////////////////////////////////////////
	ImageView profile_image,profile_view,post_view;
	/**
	 * arrayList holds the user ids in a post's "array" field and notificationArray those in
	 * "notificationarray", as passed to AnswerThePostActivity.
	 */
	ArrayList<String> arrayList,notificationArray;

	private PostAdapter postAdapter;
	private RecyclerView postRV;

	/**
	 * Static, so the last opened post's id and view count stay readable through the class.
	 */
	public static String post_id;
	public static int post_views;
	String post_time,post_person_image;
	String postNotification = "jkl";

	private FirebaseFirestore db;

	String user_id;
	String imageUrl,personName;
	Post post,postAdList;
	private List<Post> newListForAds = new ArrayList<>();
	ArrayList<String> tokensList;



	SharedPreferencesHelper sharedPreferencesHelper;

	/**
	 * The full fetched list; filters passes a narrowed copy to the adapter, while like_click
	 * indexes this full list.
	 */
	private List<Post> postList;

	private EditText search;
	SwipeRefreshLayout swipe_refresh;


	ProgressBar loadingPB;

	@Override
	public void sendNotification(final ArrayList<String> postNotificationArray) {

	}

	/**
	 * Passes every field of the tapped post to the answer screen and waits for a result under code
	 * 17.
	 */
	@Override
	public void post_click(int position) {
		if (postList.size()>=position)
		{


			final ArrayList<String> mydata;
			mydata = postList.get(position).getArray();

			Intent intent = new Intent(MainPregActivity.this, AnswerThePostActivity.class);
			intent.putExtra("post_id",postList.get(position).getPost_id());
			intent.putExtra("post_view",postList.get(position).getViews());
			intent.putExtra("post_answer",postList.get(position).getAnswers());
			intent.putExtra("post_person_name",postList.get(position).getPersonName());
			intent.putExtra("post_description",postList.get(position).getDescription());
			intent.putExtra("post_image_url",postList.get(position).getImageUrl());
			intent.putExtra("post_person_image",postList.get(position).getPersonImage());
			intent.putExtra("post_time",postList.get(position).getTime());
			intent.putExtra("user_id",postList.get(position).getUid());
			intent.putExtra("notificationArray",postList.get(position).getNotificationarray());
			intent.putExtra("arrayList",mydata);
			startActivityForResult(intent,17);
		}
	}

	@Override
	public void like_click(int position) {

		// Like every forum action, a like without a signed-in user opens the login.
		if (FirebaseAuth.getInstance().getCurrentUser() == null) {
			startActivity(new Intent(MainPregActivity.this, LoginActivity.class));
			return;
		}
		// A user already in the post's "array" field unlikes, anyone else likes. A like adds the
		// id to both "array" and "notificationarray", an unlike removes it from "array" only, and
		// the local list changes only after Firestore reports success.
		final String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
		final String postId = postList.get(position).getPost_id();
		final ArrayList<String> mydata = postList.get(position).getArray();
		if(!mydata.contains(uid)){
			Map<String,Object> updateNotes = new HashMap<>();
			updateNotes.put("array", FieldValue.arrayUnion(uid));
			updateNotes.put("notificationarray",FieldValue.arrayUnion(uid));

			db.collection("Post").document(postId).update(updateNotes)
					.addOnCompleteListener(new OnCompleteListener<Void>() {
						@Override
						public void onComplete(@NonNull Task<Void> task) {

							if(task.isSuccessful()){
								mydata.add(uid);
								postList.get(position).setArray(mydata);
								// position indexes the whole list, which the adapter may show filtered.
								postAdapter.notifyDataSetChanged();

							}
						}
					});

		}else{
			db.collection("Post").document(postId).update("array",FieldValue.arrayRemove(uid))
					.addOnCompleteListener(new OnCompleteListener<Void>() {
						@Override
						public void onComplete(@NonNull Task<Void> task) {

							if(task.isSuccessful()){
								int index = mydata.indexOf(uid);
								mydata.remove(index);
								postList.get(position).setArray(mydata);
								postAdapter.notifyDataSetChanged();
							}
						}
					});
		}


	}
	/**
	 * Binds the forum views and creates the adapter over postList, the same list getPosts refills.
	 * The profile, my-posts and add-post buttons open the login screen for a signed-out user.
	 */
	public void forumCode() {

		search=findViewById(R.id.search);
		swipe_refresh=findViewById(R.id.swipe_refresh);
		add_post = findViewById(R.id.floatingActionButton);
		loadingPB = findViewById(R.id.idProgressBar);
		profile_image=findViewById(R.id.profile_image);
		post_view=findViewById(R.id.post_view);
		profile_view=findViewById(R.id.profile_view);
		postList = new ArrayList<>();

		// initializing our variables.
		postRV = (RecyclerView) findViewById(R.id.idRVCourses);

		// calling a method to build our recycler view.
		postRV.setLayoutManager(new LinearLayoutManager(MainPregActivity.this));
		// initializing our adapter class.
		postAdapter = new PostAdapter(postList, MainPregActivity.this, this, this);

		// setting adapter to our recycler view.
		postRV.setAdapter(postAdapter);

		profile_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				if (FirebaseAuth.getInstance().getCurrentUser() != null) {
					startActivity(new Intent(MainPregActivity.this, ProfileScreenActivity.class));

				} else {
					startActivity(new Intent(MainPregActivity.this, LoginActivity.class));
				}


			}
		});
		post_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (FirebaseAuth.getInstance().getCurrentUser() != null) {
					startActivity(new Intent(MainPregActivity.this, My_Post_Activity.class));

				} else {
					startActivity(new Intent(MainPregActivity.this, LoginActivity.class));
				}



			}
		});

		// The filter runs after every change of the search text.
		search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {


			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				filters(s.toString());
			}


		});



		add_post.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent i;
				if (FirebaseAuth.getInstance().getCurrentUser() != null) {

					i = new Intent(MainPregActivity.this, AddPostActivity.class);

				} else {

					i = new Intent(MainPregActivity.this, LoginActivity.class);
				}
				startActivity(i);

			}
		});
		// Writes the locally stored token, which on a fresh install may still be the "" default
		// until the token callback in completeAll updates it.
		if (FirebaseAuth.getInstance().getCurrentUser() != null) {
			db.collection("User")
					.document(FirebaseAuth.getInstance().getCurrentUser().getUid())
					.update("token",sharedPreferencesHelper.getString("token",""));

		}

		// setRefreshing(false) runs straight away, before the asynchronous fetch in getPosts has
		// completed.
		swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {

				getPosts();

				swipe_refresh.setRefreshing(false);
			}
		});

	}

	/**
	 * Matching is a case-insensitive substring test on the description only, so every post needs a
	 * non-null description. It scans postList, the full fetched list, and hands the adapter
	 * a new list. Clearing the search therefore brings back every post.
	 */
	private void filters(String text){
		ArrayList<Post> filteredlist = new ArrayList<>();

		for(Post item : postList){
			if(item.getDescription().toLowerCase().contains(text.toLowerCase())){
				filteredlist.add(item);
			}
		}
		postAdapter.filteredList(filteredlist);

	}
	/**
	 * The list is cleared at once, before the fetch returns; the query takes the newest forumLimit
	 * posts by timestamp and runs only when that limit is above 0.
	 */
	private void getPosts() {

		// clearing our list.
		postList.clear();


		CollectionReference postRef = FirebaseFirestore.getInstance().collection("Post");

		if (forumLimit > 0) {

			// nextInt(6) returns 0..5: 0 shuffles, 1 ranks within a five-hour window, 2 and 3
			// within a three-day window, and 4 and 5 keep the newest-first order from the query.
			int randomNum = new Random().nextInt(6);

			postRef.limit(forumLimit).orderBy("timestamp", Query.Direction.DESCENDING).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
						@Override
						public void onComplete(@NonNull Task<QuerySnapshot> task) {
							// we are checking if the task is success or not.
							if (task.isSuccessful()) {
								postAdList = new Post("", "", false, "", "", "", "", 0, 0, null,"", null);
								// hiding our progress bar.
								loadingPB.setVisibility(View.GONE);
								// adding snapshot to our array list.
								List<DocumentSnapshot> documents = task.getResult().getDocuments();


								// 0: shuffle; 1-3: recent posts first, ranked by answers and likes
								if (randomNum == 0) {

									Collections.shuffle(documents);
								}else if(randomNum < 4 ) {

									final long todayMillis = System.currentTimeMillis();

									// 3 * 24 * 60 * 60 * 1000 is 259,200,000 ms and 5 * 60 * 60 *
									// 1000 is 18,000,000 ms, both within int range before the
									// subtraction.
									long hoursAgo = todayMillis - (3  * 24 * 60 * 60 * 1000);

									if (randomNum==1) {

										hoursAgo = todayMillis - (5 * 60 * 60 * 1000);

									}

									final long finalHoursAgo = hoursAgo;
									// Posts older than the cutoff go after recent ones, and recent
									// posts rank by answers plus likes, highest first. Older posts
									// compare equal, and Collections.sort is stable, so they keep
									// newest-first order: recent A with 5, recent B with 8 and old
									// C give B, A, C. Both fields must be present as Long.
									Collections.sort(documents, new Comparator<DocumentSnapshot>() {
										@Override
										public int compare(DocumentSnapshot o1, DocumentSnapshot o2) {


											Timestamp firstTime = o1.getTimestamp("timestamp");
											Timestamp secondTime = o2.getTimestamp("timestamp");

											if (firstTime.toDate().getTime() < finalHoursAgo && secondTime.toDate().getTime() < finalHoursAgo) {
												return 0;
											} else  if (firstTime.toDate().getTime() < finalHoursAgo) {
												return 1;
											} else  if (secondTime.toDate().getTime() < finalHoursAgo) {
												return -1;
											} else {
												Long sum = (Long) o1.get("answers") + (Long) o1.get("likes");
												Long sum2 = (Long) o2.get("answers") + (Long) o2.get("likes");
												return sum2.compareTo(sum);
											}

										}
									});

								}

								// Only posts with status "true" are listed; each listed field has
								// to exist in the document, since toString on a missing value
								// throws.
								for (DocumentSnapshot d : documents) {

									String id = d.getId();


									String status = d.getData().get("status").toString();


									if (status.equals("true")) {

										String description = d.getData().get("description").toString();
										String imageUrl = d.getData().get("imageUrl").toString();
										String mStatus = d.getData().get("status").toString();
										String uid = d.getData().get("uid").toString();
										String personName = d.getData().get("personName").toString();
										String personImage = d.getData().get("personImage").toString();
										Date timestamp = d.getDate("timestamp");
										String views = d.getData().get("views").toString();
										String answers = d.getData().get("answers").toString();
										String likes = d.getData().get("likes").toString();
										ArrayList array = (ArrayList) d.getData().get("array");
										if (d.contains("notificationarray") == true) {
											// Overwrites the activity's notificationArray field,
											// read from the intent in onCreate; a post without the
											// field gets a one-element placeholder list.
											notificationArray = (ArrayList) d.getData().get("notificationarray");
										}else{
											notificationArray= new ArrayList<>();
											notificationArray.add("adummyuid987");
										}

										// The display time uses an English-locale day-month-year
										// pattern with a 12-hour clock.
										SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy  h:mm a", Locale.ENGLISH);
										String post_time = format.format(timestamp);
										post = new Post(description, imageUrl, Boolean.parseBoolean(mStatus), uid, id, personName, personImage, Integer.valueOf(answers), Integer.valueOf(views), array,post_time,notificationArray);

										postList.add(post);

									}

								}

								// The adapter may be showing a search result: apply the search to the new list.
								filters(search.getText().toString());


							}
						}
					});


		}
	}




	////////////////////////GetData////////////////////////

	private void getProfileData(){


		// Called before forumCode binds profile_view; the success listener runs later on the main
		// thread, after onCreate has finished, so the view is bound by then.
		db.collection("User")
				.document(FirebaseAuth.getInstance().getCurrentUser().getUid())
				.get()
				.addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
					@Override
					public void onSuccess(DocumentSnapshot documentSnapshot) {

						// Get Data from firebase
						String email=  documentSnapshot.getData().get("email").toString();
						String name=  documentSnapshot.getData().get("name").toString();
						String image=  documentSnapshot.getData().get("image_url").toString();

						// Only a non-empty image URL is loaded; otherwise the profile view keeps
						// its layout image.
						if (!image.equals("") && image != null){

							Glide.with(MainPregActivity.this)
									.load(image)
									.placeholder(R.drawable.ic_profile)
									.dontAnimate()
									.into(profile_view);
						}

					}
				})
		.addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(@NonNull Exception e) {
				// A failed profile read only shows a toast.
				Toast.makeText(MainPregActivity.this, getResources().getString(R.string.forum_fail), Toast.LENGTH_SHORT).show();


			}
		});

	}



	/**
	 * Positions match the drawer items after the header: 1 weekly messages, 2 the intro for a new
	 * date (network needed), 3 store rating, 4 settings; the drawer closes for every position.
	 */
	private void selectItem(int position) {

		if(position == 1) {

			if (isNetworkConnected() == true){
				showWeeklyMessageDialog();
			}else{
				Toast.makeText(MainPregActivity.this, getResources().getString(R.string.notconnecteddetails), Toast.LENGTH_SHORT).show();
			}



		}

		if(position == 2) {

			//Call MyCustomAppIntro Activity
			if (isNetworkConnected() == true)
			{
				Intent intent = new Intent(getApplicationContext(), MyCustomAppIntro.class);
				startActivity(intent);
			}
			else
			{
				Toast.makeText(MainPregActivity.this, getResources().getString(R.string.notconnecteddetails), Toast.LENGTH_SHORT).show();
			}
		}

		if(position == 3) {

			goToRateApp();
		}



		if(position == 4) {

			showDateOptionsPopUp();
		}

		// close the drawer
		mDrawerLayout.closeDrawer(mDrawerList);
	}

	/**
	 * Forwards drawer taps to selectItem with the raw list position, which counts the header as 0.
	 */
	private class DrawerItemClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView parent, View view, int position, long id) {

			selectItem(position);
		}
	}




/**
 * A fling counts only if its vertical drift is at most 150 px and it covers more than 80 px
 * horizontally faster than 180 px/s: right to left moves to the next week, left to right to the
 * previous one. Any exception thrown while handling is swallowed.
 */
class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		try {
			if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
				return false;
			// right to left swipe
			if(e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)
			{
				nextClicked();
			}
			// left to right swipe - For Back action
			else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)
			{
				backClicked();
			}
		} catch (Exception e) {
			// nothing
		}
		return false;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}
}

/**
 * On the summary, only a right-to-left fling acts: it selects tab 1, whose listener also runs, and
 * opens the weeks pane.
 */
class MyGestureDetectorPreg extends GestureDetector.SimpleOnGestureListener {
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		try {
			if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
				return false;
			// right to left swipe
			if(e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)
			{
				tabLayout.getTabAt(1).select();
				showWeeksScreen();
			}
			// left to right swipe
			else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE)
			{
				Math.abs(velocityX);
			}
		} catch (Exception e) {
			// nothing
		}
		return false;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}
}

	/**
	 * Simple holder for a tip, an advice text and a date string, with plain getters and setters.
	 */
	class Model {

		private String Tip;
		private String Advice;
		private String date;

		public String getDate() {
			return date;
		}

		public void setDate(String date) {
			this.date = date;
		}



		public String getAdvice() {
			return Advice;
		}

		public void setAdvice(String advice) {
			Advice = advice;
		}



		public String getTip() {
			return Tip;
		}

		public void setTip(String tip) {
			Tip = tip;
		}


	}
}
