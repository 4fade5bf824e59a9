/*
 * Bridges a Unity game and Android: upper-case static methods take plain strings, act through the
 * static activity and view fields, and report back through sendMsgToUnity as a single
 * "type__message" string. onCreate stores the context, prepares layout params and records an
 * e-mail-shaped account name, then a two-second timer builds a hidden +1 button bar on
 * UnityPlayer.currentActivity that GPLUS shows or hides. SHAREALL opens a share chooser whose
 * request code onActivityResult turns into a "share" message. SENDPHPDATA must run before
 * SHOWMOREGAMES, because the panels built there and their click handlers read appList; without it,
 * only "exitpage" has an effect, closing the activity.
 */
package com.example.passmsg;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.PlusOneButton;
import com.prime31.UnityPlayerProxyActivity;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends the prime31 proxy activity, but nearly all state is static, so the entry points act on
 * whatever views and activity the statics last held.
 */
public class MainActivity extends UnityPlayerProxyActivity
{
	/**
	 * Set to this in onCreate, then replaced by UnityPlayer.currentActivity when the timer
	 * finishes; every UI method posts through it, so calling any of them before onCreate throws a
	 * NullPointerException.
	 */
	public static Activity activity;
	/**
	 * Application context; SHAREALL takes its PackageManager from it and moreGamesViewSetUp builds
	 * some TextViews with it.
	 */
	static Context context;
	
     /**
      * Instance field filled in onCreate and read later by the timer callback to centre the +1
      * button vertically inside layout.
      */
     RelativeLayout.LayoutParams plusButtonParams ;
	/**
	 * These keys serve twice: as field names read from each JSON object in SENDPHPDATA and as keys
	 * of the maps stored in appList.
	 */
	public static final String TAG_ICON = "gimage";
	public static final String TAG_ICON_PATH = "gimage_path";
	public static final String TAG_NAME = "gamename";
	public static final String TAG_LINKTO_ID = "gplayid";
	public static final String TAG_APPDESC = "gdesc";

	/**
	 * White bar holding the +1 button; it only exists after the timer fires, so GPLUS called
	 * earlier fails on the UI thread.
	 */
	public static RelativeLayout layout;
    public static RelativeLayout gameadlayout;
    public static PlusOneButton plusOneButton;
    /**
     * Shared and reassigned by moreGamesViewSetUp and SHOWRATING on every call, so the values set
     * in onCreate last only until the first of those runs.
     */
    static RelativeLayout.LayoutParams gameAdParams;
    static RelativeLayout.LayoutParams closeBtnParams;
    /**
     * buttonLayout is overwritten by each panel builder; PanelV always refers to the most recently
     * built panel.
     */
    static LinearLayout buttonLayout, PanelV, PanelV1,ratePanel;
    ArrayList<String> sscreenArrayList;
    /**
     * Value 0, which onActivityResult treats as "notsure.." if a result ever arrives with this
     * code.
     */
    public static final int PLUS_ONE_REQUEST_CODE = 0;
    static ProgressDialog pDialog;
    Intent intent;

	/**
	 * Page the +1 button is initialized with, both in the timer and again in onResume.
	 */
	public String URL = "https://play.google.com/store/apps/details?id=com.examplestudio.funnrun";
	
	PlusClient mPlusClient;
	/**
	 * Stays null until onCreate finds a match; GETMAILID then sends "email__null", since string
	 * concatenation turns null into "null".
	 */
	private static String possibleEmail;
	public static String pubID = "YOUR_ADMOB_AD_UNIT_ID";

	/**
	 * Subject and text go to the "android.gm" and facebook share targets; ratingLink is opened by
	 * the "Yes, Rate it!" buttons of both more-games panels.
	 */
	private static String shareSubject = "I am playing Fun N Run 3D";
	private static String shareText = "Download now https://play.google.com/store/apps/details?id=com.examplestudio.funnrun";
	static String ratingLink = "market://details?id=com.examplestudio.funnrun";
	
	public MainActivity()
	{
		System.out.println("unityy MainActivity constructor..");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context= getApplicationContext();
		 activity=this;
		 // Built per instance here and read only once the timer finishes, on this same instance.
		 plusButtonParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
         plusButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
         
 		closeBtnParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		closeBtnParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		closeBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// A raw int margin, so 20 pixels rather than density-independent units.
		closeBtnParams.topMargin = 20;
		

		// Full-screen centred params; moreGamesViewSetUp and SHOWRATING replace them before using
		// the field.
		gameAdParams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		gameAdParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		// Remember the last account name that looks like an e-mail address
		Pattern emailPattern = Patterns.EMAIL_ADDRESS;
	    Account[] accounts = AccountManager.get(getApplicationContext()).getAccounts();
	    for (Account account : accounts) {
	        if (emailPattern.matcher(account.name).matches()) {
	            possibleEmail = account.name;
	        }
	    }
         
     
        viewAdding();
	}
	
	// Waits two seconds, then adds the hidden +1 button layout to Unity's current activity
	private void viewAdding()
 {
  // onFinish reads UnityPlayer.currentActivity at that moment, two seconds after onCreate, rather
  // than when onCreate ran; onTick fires roughly once per second.
  new CountDownTimer(2000, 1000) {

   public void onTick(long millisUntilFinished) {
	    // Integer division, so 1990 ms remaining prints 1.
	    System.out.println("unityy counting.."+(millisUntilFinished/1000));
    }
    public void onFinish()
    {
     System.out.println("unityy Done..");
    
     // From here on every static method works on Unity's current activity, not necessarily this
     // instance.
     activity = UnityPlayer.currentActivity;
     
     plusOneButton = new PlusOneButton(activity);
     
     plusOneButton.setAnnotation(PlusOneButton.ANNOTATION_INLINE);
     
     plusOneButton.setSize(PlusOneButton.SIZE_TALL);
     plusOneButton.initialize(URL, PLUS_ONE_REQUEST_CODE);
     
     
     layout= new RelativeLayout(activity);

     System.out.println("unityy found activity "+activity);
     layout.setBackgroundColor(Color.parseColor("#ffffff"));
     // Added as an extra content view over the existing content: full width, height wrapping the
     // button.
     activity.addContentView(layout, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
     layout.addView(plusOneButton, plusButtonParams);
     
     // Stays hidden until GPLUS receives "true".
     layout.setVisibility(RelativeLayout.GONE);
     

     System.out.println("unityy viewAdding 2");
    }
   }.start();


 }

	/**
	 * Only the exact string "true" shows the bar; any other value, such as "True", hides it, and
	 * null throws on equals; visibility changes are posted to the UI thread because views may only
	 * be touched there.
	 */
	public static void GPLUS(String needToShow)
    {
      System.out.println("showGplusBoolean=" + needToShow);
      
      if(needToShow.equals("true"))
      {
       activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
         layout.setVisibility(RelativeLayout.VISIBLE);
        }
       });  
      }
      else
      {
       activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
         layout.setVisibility(RelativeLayout.GONE);
        }
       });  
      }
      
      
    }
	
	/**
	 * Sends "email__" followed by the stored account name, or "email__null" when none matched.
	 */
	public static void GETMAILID()
	{
		sendMsgToUnity(possibleEmail,"email");
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The +1 button is made by the timer in viewAdding, after the first resume
		if(plusOneButton!=null)
			plusOneButton.initialize(URL, PLUS_ONE_REQUEST_CODE);
		// The button is initialized again with the same URL and request code on every resume once
		// the timer has created it.
		System.out.println("onResume unityy activity started..final onResume2");
		
	}

public static void SHOWADMOB()
{
	Admob.displayInterstitial();
}

/**
 * A new Admob is constructed only while Admob.IsInterstitialLoaded is false, so repeated calls
 * before that flag turns true construct it again each time.
 */
public static void LOADADMOB()
{
	if(!Admob.IsInterstitialLoaded)
		new Admob(activity);
	else
		System.out.println("devlog LOADADMOB already loaded..Its Ready..");
}


	
 public static void SHAREALL(String UnityimagePath)
    {


     // Stays 0 unless a matching target is found: 1 for "android.gm", 3 for facebook; a later
     // match in resInfo overwrites an earlier one.
     int REQUEST_CODE = 0;
     PackageManager pm = context.getPackageManager();
     Intent share = new Intent(Intent.ACTION_SEND);

     share.setType("image/*");

     Intent openInChooser = Intent.createChooser(share, "Share Game");


     Intent sendIntent = new Intent(Intent.ACTION_SEND);
     sendIntent.setType("*/*");
     String imagePath= Environment.getExternalStorageDirectory() + "/" + UnityimagePath;

     Uri uri = Uri.fromFile(new File(imagePath));
     List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
     List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
     for (int i = 0; i < resInfo.size(); i++) {
      // Repackage matching share targets as LabeledIntents
      ResolveInfo ri = resInfo.get(i);
      String packageName = ri.activityInfo.packageName;
      // A substring test, so any package name containing "android.gm" anywhere matches.
      if(packageName.contains("android.gm"))
      {
       REQUEST_CODE=1;
       share.setPackage(packageName);

       share.putExtra(Intent.EXTRA_STREAM, uri);
       share.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
       share.putExtra(Intent.EXTRA_TEXT, shareText);
      }
      else if (packageName.contains("facebook") || packageName.contains("mms") || packageName.contains("android.gm"))
      {
       Intent intent = new Intent();
       intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
       intent.setAction(Intent.ACTION_SEND);
       intent.setType("image/*");
       // Facebook targets get a text/plain intent with subject and text and no stream; mms targets
       // get the image stream only.
       if (packageName.contains("facebook"))
       {
        REQUEST_CODE = 3;
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject); 
        intent.putExtra(android.content.Intent.EXTRA_TEXT, shareText); 
       }
       else
        intent.putExtra(Intent.EXTRA_STREAM, uri);

       // The label comes from loadLabel and the icon is the resolve info's resource id, so the
       // chooser shows each target under its own name.
       intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon));
      }
     }

     LabeledIntent[] extraIntents = intentList.toArray(new LabeledIntent[intentList.size()]);

     // EXTRA_INITIAL_INTENTS lists these labelled intents ahead of the chooser's normal entries.
     openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
     // The result is delivered to whatever activity the static field holds at this moment.
     activity.startActivityForResult(openInChooser, REQUEST_CODE);
    }

	/**
	 * Only the request code is checked, not resultCode: SHAREALL's codes 1 and 3 send
	 * "share__clicked" even if the user backs out, and 0 sends "share__notsure..".
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{	
		super.onActivityResult(requestCode, resultCode, data);

		if(requestCode>0)
		{
			System.out.println("Clicked");

			sendMsgToUnity("clicked","share");

		}
		else
		{
			sendMsgToUnity("notsure..","share");
			System.out.println("Not shared");
		}
	}

	/**
	 * Set true inside the posted panel builders and false by the close, No and hide paths;
	 * SHOWMOREGAMES uses it to decide between showing and hiding.
	 */
	static Boolean isMoreGamesShowing=false;
	static GridView gridview;
	static ListView listview ;




	/**
	 * Posts to the UI thread a full-width panel whose title row holds "Top Free Games" and an "X"
	 * close label, followed by a two-column grid; fillGridViewMoreAppsData fills the grid
	 * afterwards.
	 */
	private static void moreGamesViewSetUp() {
		activity.runOnUiThread(new Runnable() {
			public void run(){
				isMoreGamesShowing=true;
				System.out.println("devlog moreGamesViewSetUp");
				PanelV = new LinearLayout(activity);
				PanelV.setOrientation(LinearLayout.VERTICAL);
				PanelV.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				PanelV.setBackgroundColor(Color.parseColor("#dedede"));
				RelativeLayout layoutTitle=new RelativeLayout(context);
				layoutTitle.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

				// Reassigns the shared static params; SHOWRATING and onCreate's earlier values are
				// lost here.
				gameAdParams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
				gameAdParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				gameAdParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				gameAdParams.addRule(RelativeLayout.CENTER_VERTICAL);
				closeBtnParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				closeBtnParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				closeBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				closeBtnParams.addRule(RelativeLayout.CENTER_VERTICAL);
				// 15-pixel gap between the close label and the right edge.
				closeBtnParams.rightMargin=15;

				TextView titleTextView = new TextView(context);
				titleTextView.setText("Top Free Games");
				titleTextView.setTextColor((Color.WHITE));
				titleTextView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				titleTextView.setBackgroundColor(Color.parseColor("#96aa39"));
				titleTextView.setTextSize(18);

				titleTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				titleTextView.setPadding(5, 5, 5, 5);
				layoutTitle.addView(titleTextView, gameAdParams);


				TextView closebuttonTEXT = new TextView(context);
				closebuttonTEXT.setText("X");
				closebuttonTEXT.setPadding(10, 5, 10, 5);
				closebuttonTEXT.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

				closebuttonTEXT.setTextSize(20);

				closebuttonTEXT.setTextColor((Color.WHITE));
				closebuttonTEXT.setBackgroundColor(Color.parseColor("#DAA520"));

				closebuttonTEXT.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				layoutTitle.addView(closebuttonTEXT, closeBtnParams);
				closebuttonTEXT.setOnClickListener( new View.OnClickListener()
				{

					@Override
					public void onClick(View v) {

						// Hides the panel without removing it; the view stays attached to the
						// activity.
						PanelV.setVisibility(LinearLayout.GONE);
						isMoreGamesShowing=false;


					}});
				listview = new ListView(activity);
				gridview =new GridView(activity);
				// Adapters start empty; the grid is only filled when fillGridViewMoreAppsData's
				// runnable runs later on the UI queue.
				listview.setAdapter(null);
				gridview.setAdapter(null);
				// Two columns with 10-pixel gaps both ways.
				gridview.setNumColumns(2);
				gridview.setCacheColorHint(0);
				gridview.setDrawingCacheEnabled(false);
				gridview.setHorizontalSpacing(10);
				gridview.setVerticalSpacing(10);

				gridview.setSelection(3);
				gridview.setBackgroundColor(Color.parseColor("#dedede")); 
				gridview.smoothScrollToPosition(gridview.getFirstVisiblePosition()); 
				PanelV.setBackgroundColor(Color.parseColor("#96aa39"));
				
				
				
				TextView titleTextViewExit = new TextView(activity);
				titleTextViewExit.setText("Are You Sure You Want To Quit?");
				titleTextViewExit.setTextColor((Color.WHITE));
				titleTextViewExit.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				titleTextViewExit.setGravity(Gravity.CENTER);
				titleTextViewExit.setTextSize(18);
				titleTextViewExit.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				titleTextViewExit.setPadding(35, 20, 20, 20);
				System.out.println("devlog showing exit 33..");
				
				buttonLayout = new LinearLayout(activity);
				buttonLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				buttonLayout.setOrientation(LinearLayout.HORIZONTAL);

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,1.0f);


				///Yes button
				Button btnyes=new Button(activity);
				btnyes.setText("YES");
				btnyes.setPadding(10, 10, 10, 10);


				System.out.println("devlog showing exit 44..");
				btnyes.setOnClickListener( new View.OnClickListener()
				{

					@Override
					public void onClick(View v) {
						activity.finish();
						 
					}});
				buttonLayout.addView(btnyes,params);


				///No button
				Button btnno=new Button(activity);
				btnno.setText("No");
				btnno.setPadding(10, 10, 10, 10);
				System.out.println("devlog showing exit 55..");
				btnno.setOnClickListener( new View.OnClickListener()
				{

					@Override
					public void onClick(View v) {
						PanelV.setVisibility(LinearLayout.GONE);
						isMoreGamesShowing=false;

					}});

				buttonLayout.addView(btnno,params);


				///Rate it button
				Button btnrateit=new Button(activity);
				btnrateit.setText("Yes, Rate it!");
				
				System.out.println("devlog showing exit 66..");
				
				btnrateit.setOnClickListener( new View.OnClickListener()
				{

					@Override
					public void onClick(View v) {
						Intent playStoreintent = new Intent(android.content.Intent.ACTION_VIEW);
						playStoreintent.setData(Uri.parse(ratingLink));
						activity.startActivity(playStoreintent);
						
						
						 
					}});
				btnrateit.setPadding(10, 10, 10, 10);
				 
				System.out.println("devlog showing exit 77..");
				buttonLayout.addView(btnrateit,params);
				
				
				
				System.out.println("devlog showing exit 99..");

				// Added as a new content view on top of Unity's content, full width and wrapping
				// its height.
				activity.addContentView(PanelV, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				
				PanelV.addView(layoutTitle);
				PanelV.addView(gridview);
				
				System.out.println("devlog moregames");
			}



		});
	}

	/**
	 * Replaces appList with a new empty list before anything else, so null or unparsable input
	 * leaves an empty list, not null, and SHOWMOREGAMES then opens a panel with an empty grid.
	 */
	public static void SENDPHPDATA(String jsonFromUnity) {
		System.out.println("devlog sendPhpData");

		appList = new ArrayList<HashMap<String, String>>();

		Log.d("devlog Response: ", "> " + jsonFromUnity);
		if (jsonFromUnity != null) 
		{
			try 
			{
				// Only the part between the first '[' and the last ']' is parsed
				JSONArray jsonArray = new JSONArray(jsonFromUnity.substring(jsonFromUnity.indexOf("["), jsonFromUnity.lastIndexOf("]") + 1));
				for (int i = 0; i < jsonArray.length(); i++) 
				{
					
					
					JSONObject gameJson = jsonArray.getJSONObject(i);
					// getString throws if any of the five keys is missing; objects added before
					// the failing one stay in appList.
					String icon = gameJson.getString(TAG_ICON);
					String icon_path = gameJson.getString(TAG_ICON_PATH);
					String name = gameJson.getString(TAG_NAME);
					String linkto = gameJson.getString(TAG_LINKTO_ID);
					String appDescp = gameJson.getString(TAG_APPDESC);
					HashMap<String, String> game = new HashMap<String, String>();
					game.put(TAG_ICON, icon);
					game.put(TAG_ICON_PATH, icon_path);
					game.put(TAG_NAME, name);
					game.put(TAG_LINKTO_ID, linkto);
					game.put(TAG_APPDESC, appDescp);
					appList.add(game);

					
				}
				System.out.println("devlog php data processed properly..");
			} 
			catch (Exception e)
			{
				e.printStackTrace();
			}
		} 
		else
		{
			Log.e("devlog ServiceHandler", "Couldn't get any PHP data from Unity");
		}
	}

	
	
	/**
	 * Null until SENDPHPDATA first runs; click handlers read it at click time, so replacing it
	 * while a panel is open changes which page a tap opens.
	 */
	static ArrayList<HashMap<String, String>> appList = null;
	
		
		
	/**
	 * "normal" opens the grid panel, any other value opens the exit panel, and a second call while
	 * either is showing hides them instead. Without data, only "exitpage" does something: it
	 * closes the activity.
	 */
	public static void SHOWMOREGAMES(String moregamesType) {
		if(appList!=null)
		{
			if (moregamesType.equals("normal")){
				  if(!isMoreGamesShowing)
				  {
					  // The builder is posted to the UI thread before the fill step, so the new
					  // gridview already exists when the fill runnable runs.
					  moreGamesViewSetUp();
					  fillGridViewMoreAppsData();
					  System.out.println("devlog showing normal 3..");
				  }
				  else
				  {
					  hideallmoregames();
				  }
				  
				}
				else{
					
					 if(!isMoreGamesShowing)
					  {
						 // Every type other than "normal", not only "exitpage", reaches this
						 // branch when data is present.
						 exitOutPutPage(); 
						 fillGridViewMoreAppsData();
						  System.out.println("devlog showing exit 3..");
					  }
					  else
					  {
						  hideallmoregames();
					  }
				}
		}
		else
		{
			System.out.println("devlog error with data...");
			if (moregamesType.equals("exitpage")) {
				
				activity.finish();
			}
		}
		
	}

	/**
	 * Clears the flag at once on the calling thread while the hiding itself is posted; an
	 * exception from either panel is caught and logged, and PanelV is hidden before PanelV1 is
	 * touched.
	 */
	public static void hideallmoregames() {
		isMoreGamesShowing=false;
		System.out.println("Devlog hideallmoregames");
		activity.runOnUiThread(new Runnable() {
			public void run(){
				try {
					PanelV.setVisibility(LinearLayout.GONE);
					PanelV1.setVisibility(LinearLayout.GONE);
				} catch (Exception ee) {
					System.out.println("Devlog failed hide"+ee.getMessage());

				}
			}
		});
	}
	private static void fillGridViewMoreAppsData()
	{
		System.out.println("devlog fillGridViewMoreAppsData");
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				CustomAdapter lvAdapter = new CustomAdapter(activity, appList);
				gridview.setAdapter(lvAdapter);
				gridview.setOnItemClickListener(new  OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
							int pos, long id) {
						
						
						Intent playStoreintent = new Intent(android.content.Intent.ACTION_VIEW);
						playStoreintent.setData(Uri.parse("market://details?id=" + appList.get(pos).get(TAG_LINKTO_ID)));
						activity.startActivity(playStoreintent);
						

					}
				});
			}});
	}
	/**
	 * Needs listview from moreGamesViewSetUp or exitOutPutPage. If called before either, it throws on
	 * the UI thread.
	 */
	public static void fillListViewMoreAppsData()
	{

		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				CustomAdapter lvAdapter = new CustomAdapter(activity, appList);
				listview.setAdapter(lvAdapter);
				// Select item on listclick
				listview.setOnItemClickListener(new  OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
							int pos, long id) {
						Intent playStoreintent = new Intent(android.content.Intent.ACTION_VIEW);
						// Same store URI form as the grid's click handler.
						playStoreintent.setData(Uri.parse("market://details?id=" + appList.get(pos).get(TAG_LINKTO_ID)));
						activity.startActivity(playStoreintent);
					}
				});
			}});
	}
	/**
	 * Posts to the UI thread a panel that stacks the quit question, a row of YES (finish the
	 * activity), No (hide the panel) and "Yes, Rate it!" (open ratingLink), and then the grid
	 * filled by fillGridViewMoreAppsData.
	 */
	private static void exitOutPutPage() {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				isMoreGamesShowing=true;

				PanelV = new LinearLayout(activity);
				PanelV.setOrientation(LinearLayout.VERTICAL);
				PanelV.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				PanelV.setBackgroundColor(Color.parseColor("#dedede"));

				TextView titleTextView = new TextView(activity);
				titleTextView.setText("Top Free Games");
				titleTextView.setTextColor((Color.WHITE));
				titleTextView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				titleTextView.setBackgroundColor(Color.parseColor("#96aa39"));
				titleTextView.setTextSize(18);

				titleTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				titleTextView.setPadding(35, 20, 20, 20);

				listview = new ListView(activity);
				gridview =new GridView(activity);
				listview.setAdapter(null);
				gridview.setAdapter(null);
				gridview.setNumColumns(2);
				gridview.setCacheColorHint(0);
				gridview.setDrawingCacheEnabled(false);
				gridview.setHorizontalSpacing(10);
				gridview.setVerticalSpacing(10);
				gridview.setSelection(3);
				gridview.setBackgroundColor(Color.parseColor("#dedede")); 

				PanelV.setBackgroundColor(Color.parseColor("#96aa39"));
				
				
				
				TextView titleTextViewExit = new TextView(activity);
				titleTextViewExit.setText("Are You Sure You Want To Quit?");
				titleTextViewExit.setTextColor((Color.WHITE));
				titleTextViewExit.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				titleTextViewExit.setGravity(Gravity.CENTER);
				titleTextViewExit.setTextSize(18);
				titleTextViewExit.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				titleTextViewExit.setPadding(35, 20, 20, 20);
				System.out.println("devlog showing exit 33..");
				
				buttonLayout = new LinearLayout(activity);
				buttonLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				buttonLayout.setOrientation(LinearLayout.HORIZONTAL);

				// Each button gets weight 1, so the row's leftover width is shared equally among
				// the three.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,1.0f);


				///Yes button
				Button btnyes=new Button(activity);
				btnyes.setText("YES");
				btnyes.setPadding(10, 10, 10, 10);


				System.out.println("devlog showing exit 44..");
				btnyes.setOnClickListener( new View.OnClickListener()
				{

						@Override
						public void onClick(View v) {
						activity.finish();
						 
					}});
				buttonLayout.addView(btnyes,params);


				///No button
				Button btnno=new Button(activity);
				btnno.setText("No");
				btnno.setPadding(10, 10, 10, 10);
				System.out.println("devlog showing exit 55..");
				btnno.setOnClickListener( new View.OnClickListener()
				{

					@Override
					public void onClick(View v) {
						PanelV.setVisibility(LinearLayout.GONE);
						isMoreGamesShowing=false;

					}});

				buttonLayout.addView(btnno,params);


				///Rate it button
				Button btnrateit=new Button(activity);
				btnrateit.setText("Yes, Rate it!");
				
				System.out.println("devlog showing exit 66..");
				
				btnrateit.setOnClickListener( new View.OnClickListener()
				{

					@Override
					public void onClick(View v) {
						Intent playStoreintent = new Intent(android.content.Intent.ACTION_VIEW);
						playStoreintent.setData(Uri.parse(ratingLink));
						activity.startActivity(playStoreintent);
						
						
						 
					}});
				btnrateit.setPadding(10, 10, 10, 10);
				 
				System.out.println("devlog showing exit 77..");
				buttonLayout.addView(btnrateit,params);
				
				
				
				System.out.println("devlog showing exit 99..");

				// Attached before its children are added; they appear in add order: question,
				// buttons, grid.
				activity.addContentView(PanelV, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				
				PanelV.addView(titleTextViewExit);
				PanelV.addView(buttonLayout);
				PanelV.addView(gridview);
			
			}

		

		});
		System.out.println("devlog showing exit 1010..");
	}
	
	
	
	/**
	 * Sends one string to the Unity object "JavaMsg", method "fromJavaCall", as type, "__",
	 * message; ("clicked", "share") becomes "share__clicked". Exceptions are caught and logged, so
	 * callers never see a failure.
	 */
	public static void sendMsgToUnity(String message,String  type) {
		
		
		
		try
		{
			UnityPlayer.UnitySendMessage("JavaMsg", "fromJavaCall",type+"__"+message );
		}
		catch (Exception ee)
		{
			System.out.println("Devlog UnitySendMessage failed"+ee.getMessage());

		}
	}
	/**
	 * Builds a new rating panel on every call and adds it as another content view: YES hides it
	 * and opens a fixed store page, No only hides it, and "Yes, Rate it!" opens the same page
	 * without hiding.
	 */
	public static void SHOWRATING() {
		activity.runOnUiThread(new Runnable() {
			public void run(){
				
					ratePanel = new LinearLayout(activity);
				ratePanel.setOrientation(LinearLayout.VERTICAL);
				ratePanel.setPadding(20, 0, 20, 0);
				gameAdParams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
				gameAdParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				gameAdParams.leftMargin=15;
				gameAdParams.rightMargin=15;
				// addContentView below passes its own ViewGroup.LayoutParams, which replace these
				// centring rules and margins once the panel is attached.
				ratePanel.setLayoutParams(gameAdParams);
				ratePanel.setBackgroundColor(Color.parseColor("#dedede"));

					TextView titleTextView = new TextView(activity);
					titleTextView.setText("Love 3D BALL FREE 2 ? Rate it Five star to support free updates.");
					titleTextView.setTextColor((Color.MAGENTA));
					titleTextView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
					titleTextView.setTextSize(18);

					titleTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				titleTextView.setPadding(5, 5, 5, 5);
				titleTextView.setGravity(Gravity.CENTER);
				ratePanel.addView(titleTextView);
					
					buttonLayout = new LinearLayout(activity);
				gameAdParams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
				gameAdParams.addRule(RelativeLayout.CENTER_VERTICAL);
				buttonLayout.setLayoutParams(gameAdParams);
					buttonLayout.setOrientation(LinearLayout.HORIZONTAL);

					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,1.0f);


					///Yes button
					Button btnyes=new Button(activity);
					btnyes.setText("YES");
					btnyes.setPadding(10, 10, 10, 10);


					System.out.println("devlog showing exit 44..");
					btnyes.setOnClickListener( new View.OnClickListener()
					{

						@Override
						public void onClick(View v) {
				
							ratePanel.setVisibility(LinearLayout.GONE);
							
							Intent playStoreintent = new Intent(android.content.Intent.ACTION_VIEW);
							// The store id is fixed here and differs from ratingLink.
							playStoreintent.setData(Uri.parse("market://details?id=com.examplestudio.freeball3d2"));
							activity.startActivity(playStoreintent);
							

						}});
					buttonLayout.addView(btnyes,params);


					///No button
					Button btnno=new Button(activity);
					btnno.setText("No");
					btnno.setPadding(10, 10, 10, 10);
					System.out.println("devlog showing exit 55..");
					btnno.setOnClickListener( new View.OnClickListener()
					{

						@Override
						public void onClick(View v) {
							ratePanel.setVisibility(LinearLayout.GONE);

						}});

					buttonLayout.addView(btnno,params);


					///Rate it button
					Button btnrateit=new Button(activity);
					btnrateit.setText("Yes, Rate it!");
					
					System.out.println("devlog showing exit 66..");
					
					btnrateit.setOnClickListener( new View.OnClickListener()
					{

						@Override
						public void onClick(View v) {
							Intent playStoreintent = new Intent(android.content.Intent.ACTION_VIEW);
							playStoreintent.setData(Uri.parse("market://details?id=com.examplestudio.freeball3d2"));
							activity.startActivity(playStoreintent);
							
							
							 
						}});
					btnrateit.setPadding(10, 10, 10, 10);
					 
					System.out.println("devlog showing exit 77..");
					buttonLayout.addView(btnrateit,params);
					
					
					

					// The panel is attached first and the button row added after the title, so
					// buttons appear below the text.
					activity.addContentView(ratePanel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				ratePanel.addView(buttonLayout);
				
			
			}



		});
	}
}
