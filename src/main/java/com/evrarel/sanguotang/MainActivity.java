/*
 * Hosts the Cocos2d-x game screen and serves as the shared entry point for the rest of the Java
 * code. onCreate sets up crash reporting and analytics, inflates the layout looked up by name,
 * binds the GL view, stores the activity in the static sharedAres, and starts the network listener
 * and the platform tool. Other classes reach the activity through getSharedAres() and post UI work
 * to it, so onCreate must run before they do. Lifecycle callbacks are forwarded to the GL view,
 * the analytics agent and the QuickSDK Sdk. Pause, resume and stop also run optional listeners.
 * Native methods call back into Lua globals or handler ids.
 */
package com.evrarel.sanguotang;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bugsense.trace.BugSenseHandler;
import com.quicksdk.Sdk;
import com.umeng.analytics.game.UMGameAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;

public class MainActivity extends Cocos2dxActivity implements DialogInterface.OnClickListener {
	public int app_icon;
	public int app_name;
	public Bundle sharedData;
	public String  backButtonAction; //quit: quit app, hide: send to background
	private Cocos2dxGLSurfaceView mGLView;	
	private NetworkConnectivityListener mNetworkListener;  
	public String openUrlbeforeQuit = ""; //when quitting the app, send the user to this url if not empty.
	
	
	public String luaCallbackOnClickBackButton;  // when not empty, onBackKeyPressed() calls this lua global function instead of the back button action.
	private static final int HIDE_LOADING_IMAGE = 0;  // a asysn delay to hide loading image into main Handler 
	/**
	 * Built with the no-argument Handler, so it is bound to the looper of the thread that
	 * constructs the activity, which is the main thread. It reaches the views through sharedAres,
	 * which onCreate sets long before the 2000 ms delay ends.
	 */
	private Handler loadingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case HIDE_LOADING_IMAGE:
        		// Once the delay has passed, the startup loading frame is replaced by the progress
        		// bar view.
        		sharedAres.findViewById(getResId("loadingFrame","id")).setVisibility(android.view.View.GONE);
            	sharedAres.findViewById(getResId("progressBar1","id")).setVisibility(android.view.View.VISIBLE);
                break;
            }
            super.handleMessage(msg);
        }
    };
	public int loadingShowCount = 0; //loading show count : showProgress(1) or showProgress(2) increments it, any other style decrements it; the loading frame is hidden when it reaches 0.
	public ActivityResultListener activityResultListener=null; //onActivityResult() will call this when set.
	/**
	 * Created in onCreate. doPlatformAction forwards every JSON request to it, so it is null
	 * before creation.
	 */
	public BasePlatformTool mPlatformTool;
	//for platform interactive with listener 
	public BasePlatformToolActionListener quitListener=null;   
	public BasePlatformToolActionListener finishListener=null;
	public BasePlatformToolActionListener onResumeListener=null;
	public BasePlatformToolActionListener onPauseListener=null;
	public String networkStatus="none";  // default is "none"
	public String PackageName = null;
	/**
	 * Reports an emulator when ANDROID_ID is null or empty, or when Build.PRODUCT is exactly
	 * "google_sdk" or "sdk". Any other product name counts as a device.
	 */
	public boolean isEmulator() {
	    String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
	    Log.d( "ares" , "ANDROID_ID: " + androidId );
	    Log.d( "ares" , "Build.PRODUCT: " + Build.PRODUCT );	    
	   return (TextUtils.isEmpty(androidId) ||"google_sdk".equals(Build.PRODUCT) || "sdk".equals(Build.PRODUCT) );
	}
	@Override
	protected void onCreate(Bundle savedInstanceState){		
		
		super.onCreate(savedInstanceState);
		BugSenseHandler.initAndStartSession(this, "YOUR_BUGSENSE_API_KEY");
		UMGameAgent.init(this);
		// When isEmulator() is true the process ends here, before the layout, sharedAres or any
		// listener is set up.
		if(isEmulator())
		{
			android.os.Process.killProcess(android.os.Process.myPid());
		}
			

		
		sharedData =  new Bundle();
		backButtonAction="quit";
		app_name = getResId("app_name","string");
		Log.d("ss",String.valueOf(app_name));
		String packageName = getApplication().getPackageName();  
		super.setPackageName(packageName);
        PackageName = packageName;       
		luaCallbackOnClickBackButton="";
		// Layout and view ids are resolved by name at runtime. A missing name yields 0,
		// findViewById then returns null, and the setTextField call below would throw.
		setContentView(getResId("game_demo","layout"));
		Log.d("sdf", String.valueOf(getResId("game_gl_surfaceview","id")));	
		mGLView = (Cocos2dxGLSurfaceView) findViewById(getResId("game_gl_surfaceview","id"));
		mGLView.setTextField((Cocos2dxEditText) findViewById(getResId("textField","id")));
		// This must come before anything posts UI work, since showProgress, the dialogs and
		// loadingHandler all go through sharedAres.
		setSharedAres(this);
	
		mNetworkListener= new NetworkConnectivityListener();
		// onStop stops listening and onRestart starts it again.
		mNetworkListener.startListening(this);
		
		mPlatformTool = new  BasePlatformTool();
		mPlatformTool.sharedAres = this;
		// Hides the loading frame two seconds after creation, whatever state the game is in.
		Message msg = new Message();  
        msg.what = HIDE_LOADING_IMAGE;  
        loadingHandler.sendMessageDelayed(msg,2000);   
	}
	/**
	 * Keeps a reference count of loading requests on the UI thread. Styles 1 and 2 add one and
	 * show the loading frame, style 2 with its image and style 1 without. Any other style removes
	 * one and hides both views only when the count reaches zero.
	 */
	public void showProgress(final int style)
	{		
		if(sharedAres!=null)
		{			
			sharedAres.runOnUiThread(new Runnable() { 
				@Override
				public void run() {
					// Always true, so every visibility change below depends only on the count.
					boolean checkShowCount = true;
					if(style==1)
					{
						sharedAres.loadingShowCount++;
						// The count never drops below zero, so after the increment it is at least
						// 1 and the frame is always shown.
						if((checkShowCount==false)||(sharedAres.loadingShowCount>0))
						{							
							sharedAres.findViewById(getResId("loadingFrame","id")).setVisibility(android.view.View.VISIBLE);
							sharedAres.findViewById(getResId("loadingImage","id")).setVisibility(android.view.View.GONE);
						}
					}
					else if(style==2)
					{
						sharedAres.loadingShowCount++;
						if((checkShowCount==false)||(sharedAres.loadingShowCount>0))
						{							
							sharedAres.findViewById(getResId("loadingFrame","id")).setVisibility(android.view.View.VISIBLE);
							sharedAres.findViewById(getResId("loadingImage","id")).setVisibility(android.view.View.VISIBLE);
						}
					}
					else
					{
						sharedAres.loadingShowCount--;
						// Clamping stops surplus hides from building up a debt. For example, two
						// shows take the count 0→1→2. One hide gives 1 and the frame stays; a
						// second gives 0 and hides it. A third hide stays at 0.
						if(sharedAres.loadingShowCount<0) sharedAres.loadingShowCount=0;
						if((checkShowCount==false)||(sharedAres.loadingShowCount==0))
						{		
							sharedAres.findViewById(getResId("loadingFrame","id")).setVisibility(android.view.View.GONE);
							sharedAres.findViewById(getResId("loadingImage","id")).setVisibility(android.view.View.GONE);
						}
					}
				}
			});
		
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		MPAgent.flush();
		mGLView.onPause();
		UMGameAgent.onPause(this);
		Sdk.getInstance().onPause(this);
		 Log.i("ares", "ares in onPause  ");	
		 // These listeners are set from outside the shown lifecycle code; when none is set, only
		 // the SDK forwarding above runs.
		 if(getSharedAres().onPauseListener!=null)
			{
				try {
					 Log.i("ares", "ares in onPause  PauseListener != null ");				
					getSharedAres().onPauseListener.run(null);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLView.onResume();
		UMGameAgent.onResume(this);
		Sdk.getInstance().onResume(this);
		Log.i("ares", "ares in onResume");
		if(getSharedAres().onResumeListener!=null)
		{
			try {
				Log.i("ares", "ares in onResume  quitListener != null ");				
				getSharedAres().onResumeListener.run(null);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

    @Override
    protected void onStart()
    {
        super.onStart();
        Sdk.getInstance().onStart(this);
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        Sdk.getInstance().onRestart(this);
        // Registers again the listener that onStop unregistered.
        mNetworkListener.startListening(this);
    }
 
	@Override
	protected void onStop() {
		super.onStop();
		MPAgent.flush();	
        Sdk.getInstance().onStop(this);
        mNetworkListener.stopListening();
		
		// This runs on every stop, not only when the activity finishes. For example, it also runs
		// when switchToBackground brings up the home screen.
		if(getSharedAres().finishListener!=null)
		{
			
			try {
				 Log.i("ares", "ares in finishListener != null ");				
				getSharedAres().finishListener.run(null);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Sdk.getInstance().onDestroy(this);
	}

    @Override
    protected void onNewIntent(Intent intent) {
    	super.onNewIntent(intent);
    	Sdk.getInstance().onNewIntent(intent);
    }
    public void verifyPayment(String transactionId)
    {
    	// Builds the payload by plain concatenation. For example, id T1 gives
    	// {"action":"PAYMENT_VERIFY","transaction_id":"T1"}, which is passed to the Lua global
    	// PlatformToolCallback.
    	String js="{\"action\":\"PAYMENT_VERIFY\",\"transaction_id\":\""+transactionId+"\"}";
    	MainActivity.nativeExecuteGlobalFunctionWithString("PlatformToolCallback",js);
    }
	static {
		// Loads the native library when the class is initialised, before any of the native methods
		// declared at the end can be called.
		System.loadLibrary("game");
	}
	/**
	 * Static handle set in onCreate. It is null until then, and every getSharedAres() caller
	 * relies on it.
	 */
	private static MainActivity sharedAres=null;
	public static MainActivity getSharedAres(){
		return sharedAres;
	}
	public int getResId(String name,String defType)
	{
    	// Returns 0 when no resource of that name and type exists in this package.
    	return getResources().getIdentifier(name, defType, getPackageName()); 

	}
	/**
	 * Shows a fixed sample box. Both buttons use handler 0, which PCInputBox treats as no
	 * callback, so either button only closes the box.
	 */
	public void showInputBox()
	{
		PCInputBox box = new PCInputBox();
		box.setTitle("这是标题");
		box.setText("什么\n东西");
		box.setPlaceHolder("请输入");
		box.setMessage("提示");
		box.setFontSize(16);

		
		
		box.setStyle(PCInputBox.STYLE_SINGLE_LINE_TEXT);
		box.setTextAlignment(PCInputBox.ALIGNMENT_CENTER);
		box.addButton("确定", 0);
		box.addButton("取消", 0);
		
		box.show();
	}
	public static void setSharedAres(MainActivity aAres) {
		MainActivity.sharedAres = aAres;
	}
	/**
	 * Runs the quit sequence on the UI thread. It opens openUrlbeforeQuit if it is set, runs
	 * quitListener, flushes MPAgent, finishes the activity and kills the process.
	 */
	public void directQuit()
	{
		getSharedAres().runOnUiThread(new Runnable() { 
			@Override
			public void run() {		
				// The view intent is started before the process is killed, so the request is sent
				// first.
				if(getSharedAres().openUrlbeforeQuit.length()>0){				
					Uri uri = Uri.parse(getSharedAres().openUrlbeforeQuit);
					Intent it = new Intent(Intent.ACTION_VIEW, uri);
					getSharedAres().startActivity(it);
				}
				if(getSharedAres().quitListener!=null)
				{
					
					try {
						getSharedAres().quitListener.run(null);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				
				MPAgent.flush();
				getSharedAres().finish();
			    // Killing the process right after finish() ends it here, so nothing queued after
			    // this runnable runs.
			    android.os.Process.killProcess(android.os.Process.myPid());
			}
		});	
	}
	/**
	 * Shows a confirmation dialog on the UI thread. Only the positive button leads to directQuit;
	 * the negative one just dismisses the dialog.
	 */
	public void askQuit()
	{
		getSharedAres().runOnUiThread(new Runnable() { 
			@Override
			public void run() {						
				//创建退出对话框
				AlertDialog.Builder builder = new AlertDialog.Builder(getSharedAres())
					.setTitle("提示").setMessage("是否要退出游戏？").setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {	
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {					
							directQuit();
						}
					}).setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {	
						@Override
				        public void onClick(DialogInterface arg0, int arg1) {
				           
				        }
					});	
				Dialog dialog = builder.create();
				dialog.show();
			}
		});	
	}
	/**
	 * Starts the home screen as a new task. The activity is not finished, so the game stays in
	 * memory and onStop runs.
	 */
	public void switchToBackground()
	{
		getSharedAres().runOnUiThread(new Runnable() { 
			@Override
			public void run() {		
				Intent setIntent = new Intent(Intent.ACTION_MAIN);
				setIntent.addCategory(Intent.CATEGORY_HOME);
				setIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getSharedAres().startActivity(setIntent);	
			}
		});	
	}
	/**
	 * A non-empty Lua callback takes priority. Otherwise "quit" asks for confirmation, and "hide"
	 * or any other value sends the app to the background.
	 */
	public void onBackKeyPressed()
	{
		if(luaCallbackOnClickBackButton.length()>0) 
		{
			MainActivity.nativeExecuteGlobalFunction(luaCallbackOnClickBackButton);
		}
		else {
			if  ( backButtonAction.equals("quit")) //quit: quit app, hide: send to background
			{
				askQuit();
			}
			else if  ( backButtonAction.equals("hide")) //quit: quit app, hide: send to background
			{
				switchToBackground();
			}	
			else {
				switchToBackground();
			}
		}
	}
	/**
	 * Replaces the default back behaviour, which would finish the activity.
	 */
	@Override
	public void onBackPressed()
	{
		onBackKeyPressed();
	}
	  /**
	   * Static so it can be called without an instance reference. The result of the platform
	   * tool's doAction is returned unchanged, and mPlatformTool must already exist.
	   */
	  public static String doPlatformAction(String jsonData){			  			  			 
	  	String rcBuf = String.copyValueOf(jsonData.toCharArray());
	  	return getSharedAres().mPlatformTool.doAction(rcBuf);		
	  }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The custom listener sees the result first, then the base class, then the QuickSDK Sdk.
		if (activityResultListener!=null) activityResultListener.onActivityResult(requestCode,resultCode,data);
		super.onActivityResult(requestCode, resultCode, data);
        Sdk.getInstance().onActivityResult( this ,requestCode ,resultCode ,data);
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {		
		
		
	}
	  
	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
		// Lets the native side drop cached data when the system reports low memory.
		MainActivity.nativePurgeCacheData();
	}
	/**
	 * Implemented in the native library. The string forms pass one argument, by global name or by
	 * int handler id.
	 */
	public static native void nativeExecuteGlobalFunctionWithString(String func,String arg1);
	public static native void nativeExecuteGlobalFunction(String func);
	public static native void nativeExecuteFunctionByHandlerWithString(int func,String arg1);
	public static native void nativeExecuteFunctionByHandler(int func);
	public static native void nativePurgeCacheData();
}
