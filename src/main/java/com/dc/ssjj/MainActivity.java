/*
 * Connects the game's platform calls to the Ssjjsy SDK, its Plugin, and the Facebook and VK SDKs
 * by overriding hooks from MogoMainActivityParent. sdkInit sets up the SDKs and the shared Config
 * flags. Login, account switching, charging, the assistant, customer service and VK sharing post
 * Runnables to the UI thread. The tracking hooks that do any work call Ssjjsy directly on the
 * caller's thread. Login and account switching share one dialog listener, which loads the result
 * into Config and reports back through onLoginDone or onLoginCancel. Lifecycle events and activity
 * results are forwarded to the SDKs, and version-check results are shown as toasts and passed on
 * to mUpdateCallback.
 */
package com.dc.ssjj;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.ahzs.utils.Config;
import com.ahzs.utils.MogoMainActivityParent;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.ssjjsy.net.DebugUtil;
import com.ssjjsy.net.DialogError;
import com.ssjjsy.net.Plugin;
import com.ssjjsy.net.SsjjPurchaseCallBackListener;
import com.ssjjsy.net.Ssjjsy;
import com.ssjjsy.net.SsjjsyDialogListener;
import com.ssjjsy.net.SsjjsyException;
import com.ssjjsy.net.SsjjsyPluginListener;
import com.ssjjsy.net.SsjjsyTradeInfo;
import com.ssjjsy.net.SsjjsyVersionUpdateListener;
import com.vk.sdk.util.VKUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class MainActivity extends MogoMainActivityParent {

	public static final String WX_APP_ID = "YOUR_WX_APP_ID";
	String MacA;
	String deviceid;
	String localtime;
	private AppEventsLogger logger;
	/**
	 * Log tag used by most game-facing methods; the SDK callbacks and posted Runnables mostly log
	 * under "MainActivity" instead.
	 */
	String DebugTab = "ru_MainActivity";
	
    String CLIENT_ID = "YOUR_CLIENT_ID";
	
	String CLIENT_KEY = "YOUR_CLIENT_KEY";
    

	private final String googlepublicKey = "YOUR_GOOGLE_PLAY_PUBLIC_KEY";
	/**
	 * Sku from the latest charge call; charge also hands the same value to the Purchase it posts.
	 */
	private String sku="";
    @Override
	protected void sdkInit(Bundle savedInstanceState) {
    	Log.d("MainActivity", "sdkInit debug: " + googlepublicKey);
    	
    	DebugUtil.openDebug();
		Log.d("MainActivity", "Ssjjsy.init ");
		
		Ssjjsy.init(this, CLIENT_ID,CLIENT_KEY, googlepublicKey,"7");
		
		Log.d("MainActivity", "Ssjjsy.getInstance()");
		Ssjjsy.getInstance().activityOpenLog(mContext);
		
	    // Facebook is initialized with the application context and skipped if that context is
	    // null; the AppEventsLogger created next is bound to this activity instead.
	    Context con =  getApplicationContext();
		if (con != null) {
			FacebookSdk.sdkInitialize(con);
		}
		logger = AppEventsLogger.newLogger(this);
		Config.isCommonPlatform=true;
		Config.platformName="4399ru";
		Config.isShowLoginFirst=true;
		
		// Only logs the certificate fingerprints that VKUtil reports for this package, joined by
		// Arrays.toString into the form "[a, b]"; nothing is checked against them.
		String[] fingerprints = VKUtil.getCertificateFingerprint(this, this.getPackageName());
		String fingerprint = Arrays.toString(fingerprints);
		Log.d("MainActivity", "SHA1:"+fingerprint);
    }

    @Override
	public void showAssistant(String serverId)
	{
		
	}
    
    private String Assistantserverid="1";
    /**
     * Integer.parseInt throws NumberFormatException on a null or non-numeric level, before the
     * server id is stored. The id is kept in Assistantserverid and read only when the posted
     * Runnable runs, so a second call in between changes the server the first run uses.
     */
    public void showAssistant(String serverId, String roleLevel)
    {
    	Log.d(DebugTab, "showAssistant, serverId" + serverId + ", roleLevel" + roleLevel);
    	int level = Integer.parseInt(roleLevel);
    	Log.d(DebugTab, "level:" + level);
    	
    	Assistantserverid=serverId;
    	
    	// 角色等级达到20级才显示助手
    	if(level >= 20) {
    		Runnable runnable = new Runnable() {
                public void run() {
                	Log.d(DebugTab, "showAssistant  setPluginListener");
                	Ssjjsy.getInstance().setServerId(Assistantserverid);
	        		// Plugin.show is reached only from onSuccess, so the assistant appears once
	        		// the listener fires, using the level captured from this call.
	        		Ssjjsy.getInstance().setPluginListener(new SsjjsyPluginListener() {
	        			@Override
						public void onSuccess() {
	        				Log.d(DebugTab, "showAssistant onSuccess");
	        				Plugin.getInstance().show(MainActivity.this,level);
	       				}
					});
                }
            };
            runOnUiThread(runnable);       
    	}
    	
    	
    }
    public void onLoginFailed(String errorMsg){
    	
    }
    @Override
	public void login() {
		Log.d(DebugTab,"login");
		// Runs on the UI thread: the before-login log is sent first, then authorization opens with
		// mDialogListener, which receives the outcome.
		Runnable runnable = new Runnable() {
            public void run() {
            	Log.d("MainActivity", "login login");
				Ssjjsy.getInstance().activityBeforeLoginLog(mContext);
				Ssjjsy.getInstance().authorize(MainActivity.this, mDialogListener);
            }
        };
        runOnUiThread(runnable);
	}
    
    /**
     * Shared by login and switchAccount, so both flows end the same way. Exceptions and dialog
     * errors go to onLoginFailed with their message, completion to onLoginDone, and cancel to
     * onLoginCancel.
     */
    SsjjsyDialogListener mDialogListener = new SsjjsyDialogListener() {
		
		@Override
		public void onSsjjsyException(SsjjsyException exception) {
			Log.d("MainActivity", "login exception " + exception.getMessage());
			onLoginFailed(exception.getMessage());
		}
		
		@Override
		public void onError(DialogError error) {
			Log.d("MainActivity", "login error " + error.getMessage());
			onLoginFailed(error.getMessage());
		}
		
		@Override
		public void onComplete(Bundle bundle) {
			Log.d("MainActivity", "login complete");
			
			// Whatever SetupConfig reads from the bundle is in Config before onLoginDone is
			// called.
			Config.SetupConfig(bundle);
			
			onLoginDone("");
			
		}
		
		@Override
		public void onCancel() {
			Log.d("MainActivity", "login cancel");
			onLoginCancel("");
		}
	};
	
	/**
	 * Supplies the show flag for each Purchase that charge creates.
	 */
	private boolean usemycard=true;
	@Override
	public void charge(String serverId,float amount, String callbackMsg,String productName,String roleName, String roleLevel,String sku,boolean showmc){
		// Posts a Purchase holding a snapshot of these arguments; payment starts only when that
		// Runnable runs on the UI thread.
		Log.d(DebugTab, "charge:" + serverId + ",amount:" + amount + ",callbackMsg:" + callbackMsg + ",level:" + roleLevel + ",sku:" + sku);
		this.sku=sku;
		Runnable runnable = new Purchase(serverId, callbackMsg, roleLevel, amount,productName,usemycard,sku);
        runOnUiThread(runnable);
	}
	
	@Override
	public void charge(String serverId,int amount, String callbackMsg,String productName,boolean showmc){
		// The int amount widens to float and selects the float overload, with role name, role
		// level and sku passed as empty strings. Example: amount 30 reaches the trade info as
		// money "30.0".
		charge(serverId, amount, callbackMsg, productName, "", "","",showmc);		
	}
    @Override
	public void gotoGameCenter(){
    	
    }
    
    @Override
	public void updateVersion(){
    	// Each result arrives in a new VersionUpdateListener, which shows a toast and forwards it
    	// to mUpdateCallback.
    	Ssjjsy.getInstance().checkVersion(this, new VersionUpdateListener());
    }
    
    @Override
	public void switchAccount() {
		Log.d(DebugTab,"switchAccount");
		// Same path as login, but switchUser is called; the result lands in the same
		// mDialogListener.
		Runnable runnable = new Runnable() {
            public void run() {
            	Log.d("MainActivity", "login switchAccount");
				Ssjjsy.getInstance().activityBeforeLoginLog(mContext);
				Ssjjsy.getInstance().switchUser(MainActivity.this,mDialogListener);
				Log.d(DebugTab, "clean:Ssjjsy.getInstance().switchUser");
            }
        };
        runOnUiThread(runnable);
	}
	
    @Override
	public void clean() {
		Log.d(DebugTab, "clean:");
    }

    
    @Override
	public void sendLoginLog(String serverId) {
		Log.d(DebugTab, "sendLoginLog:" + serverId);
	}

	
	@Override
	public void smallActivate() {
		
	}
	
    protected void onSaveInstanceState(Bundle outState) 
    {
        super.onSaveInstanceState(outState);
    } 
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);				
	}
	   
	@Override 
	protected void onStart() 
	{    
        super.onStart(); 
		// Plugin receives each lifecycle event after the superclass has handled it.
		Plugin.getInstance().onStart();
    }

    @Override
	public void onResume() {
        super.onResume();
		// Facebook app activation here is paired with deactivateApp in onPause.
		AppEventsLogger.activateApp(this);
        Plugin.getInstance().onResume();
        
    }
    @Override
	public void onPause() {
        super.onPause();
        
		AppEventsLogger.deactivateApp(this);
        Plugin.getInstance().onPause();
	}

	@Override 
	protected void onRestart() 
	{
	    super.onRestart();
	}

	@Override 
	protected void onStop() 
	{  
	    super.onStop();
	    Plugin.getInstance().onStop();

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Ssjjsy.getInstance().onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
    	// Every result goes to both Ssjjsy and Plugin, in that order, after the superclass.
    	Ssjjsy.getInstance().doOnActivityResult(requestCode, resultCode, data);
    	Plugin.getInstance().doOnActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
	
	}

	@Override
	public void activityOpenLog() {
		
	}

	@Override
	public void activityBeforeLoginLog() {
		Log.d(DebugTab, "createRolePageLog");
		Ssjjsy.getInstance().createRolePageLog();
	}     

	@Override
	public void loginForm() {
		
	}

	@Override
	public void loadStartBeforeLoginLog() {
		Log.d(DebugTab, "loadStartBeforeLoginLog");
		Ssjjsy.getInstance().loadStartBeforeLoginLog(this);
	}

	@Override
	public void loadFinishBeforeLoginLog() {
		Log.d(DebugTab, "loadFinishBeforeLoginLog");
		Ssjjsy.getInstance().loadFinishBeforeLoginLog(this);
	}

	@Override
	public void clickEnterLog() {
		Log.d(DebugTab, "clickEnterLog");
		Ssjjsy.getInstance().clickEnterLog(this);
	}

	@Override
	public void roleLoinLog(String roleName) {
		Log.d(DebugTab, "roleLoinLog, roleName:" + roleName);
		Ssjjsy.getInstance().roleLoginLog(this, roleName);
	}

	@Override
	public void enterSuccessLog() {
		Log.d(DebugTab, "enterSuccessLog");
		Ssjjsy.getInstance().enterSuccessLog(this);
	}

	@Override
	public void openCustomerServices(final String serverId,final String roleId) {
		Log.d(DebugTab, "openCustomerServices, serverId:" + serverId + ",roleId:" + roleId);
		// Opening customer service runs on the UI thread, with the ids captured as final
		// parameters.
		Runnable runnable = new Runnable() {
            public void run() {
        		Ssjjsy.getInstance().openCustomerServices(MainActivity.this,serverId,roleId);
            }
        };
        runOnUiThread(runnable);
	}

	@Override
	public boolean isLoginned() {	
		// Reports the flag held in the shared Config, not any state of this activity.
		return Config.isLoginDone;
	}

	@Override
	public void createRoleLog(String roleName, String serverId) {
		Log.d(DebugTab, "createRoleLog:" + roleName + ",serverId:" + serverId);
		
		// enterGameLog sets the server id and sends the login-server log first. The calling thread
		// then blocks for five seconds before the create-role log is sent. An interrupt only ends
		// the wait early, because the exception is swallowed.
		enterGameLog(serverId);
		
		try {
			Thread.sleep(5000);
		} catch (InterruptedException e) {
		}
		Ssjjsy.getInstance().createRoleLog(this, roleName);
	}
	
	@Override
	public void enterGameLog(final String serverId){
		Log.d(DebugTab, "enterGameLog");
        		// The server id is set on the SDK before the login-server log, which also receives
        		// it.
        		Ssjjsy.getInstance().setServerId(serverId);
        		Ssjjsy.getInstance().loginServerLog(this, serverId);
	}
	public void enterGameLog(final String serverId,final String roleName){
		Log.d(DebugTab, "enterGameLog");
        		Ssjjsy.getInstance().setServerId(serverId);
        		Ssjjsy.getInstance().loginServerLog(this, serverId);
	}
	
	@Override
	public void roleLevelLog(final String roleLevel, String serverId) {
		Log.d(DebugTab, "roleLevelLog:" + roleLevel + ",serverId:" + serverId);
		
		// roleLevel must be a decimal integer string; otherwise Integer.parseInt throws
		// NumberFormatException and no log is sent.
		Ssjjsy.getInstance().roleLevelLog(this,Integer.parseInt(roleLevel));
	}
	
	@Override
	public void loginGameLog(){
		
	}
		
	/**
	 * Holds one charge request's values so they can be sent later on the UI thread.
	 */
	class Purchase implements Runnable {
    	private String serverId;
    	private String callbackMsg;
    	private String level;
    	private float amount;
    	private String productName;
    	private String sku;
    	private Boolean showMC = false;
    	
		public Purchase(String serverId, String callbackMsg, String level, float amount,String productName,Boolean showmc,String sku) {
			this.serverId = serverId;
			this.callbackMsg = callbackMsg;
			this.level = level;
			this.amount = amount;
			this.productName = productName;
			this.showMC = showmc;
			this.sku = sku;
		}
		
		public void run() {
			// Sets the SDK server id, copies the values into a trade info and starts payment;
			// results go to a new PurchaseCallBackListener.
			Ssjjsy.getInstance().setServerId(serverId);
			
			SsjjsyTradeInfo mTradeInfo = new SsjjsyTradeInfo();
	        mTradeInfo.serverId = serverId;
	        mTradeInfo.callbackInfo = callbackMsg;
	        mTradeInfo.roleLevel = level;
	        // String concatenation turns the float into text, so 30 becomes "30.0" and 4.99f
	        // becomes "4.99".
	        mTradeInfo.money = amount + "";
	        mTradeInfo.productName = productName;
			mTradeInfo.GWPublicKey = "YOUR_GOOGLE_PLAY_PUBLIC_KEY";
			mTradeInfo.isShowMC=showMC;
			mTradeInfo.sku=sku;
			Ssjjsy.getInstance().pay(MainActivity.this, mTradeInfo, new PurchaseCallBackListener());
			
			
		}

	}
    
    
    
    
   /**
    * Both callbacks only log the outcome; the game is not notified.
    */
   class PurchaseCallBackListener implements SsjjPurchaseCallBackListener{

		@Override
		public void onPurchaseFailure() {
			Log.d("MainActivity", "purchase failure ");
		}

		@Override
		public void onPurchaseSuccess() {
			Log.d("MainActivity", "purchase success");
		}
    	
    }
	
	// 只输出应用签名的Key Hash，不做分享
	@Override
	public void facebookShare(String link,String name, String caption, String pic,String desc) {
		// None of the arguments are read. A hash is logged for each signature the package manager
		// reports, and lookup or digest failures are printed while the method returns normally.
		try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(), 
                    PackageManager.GET_SIGNATURES);
            Log.d("MainActivity", "facebookshare");
            for (Signature signature : info.signatures) {
                // "SHA" selects SHA-1 in Java, so each digest is 20 bytes and encodes to 28 Base64
                // characters, followed by the newline that Base64.DEFAULT appends.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("MainActivity", getPackageName() + " Key Hash: " + 
                        Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
        	e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
        	e.printStackTrace();
        }
	}

	@Override
	public void vkShare(final String url,final String title,final String image,final String description){
		Log.d("MainActivity", "vkShare url:" + url + ",title:" + title + ",image:" + image + ",description:" + description);
		// The VK share runs on the UI thread, with the arguments captured as final parameters.
		Runnable runnable = new Runnable() {
            public void run() {
            	Ssjjsy.getInstance().shareToVK(MainActivity.this, url, title, image, description);
            }
        };
        runOnUiThread(runnable);
	}
	
	@Override
	public void exitSdk() {
		// The exit log is sent first, then the current Facebook access token is cleared and Ssjjsy
		// is torn down.
		Log.d(DebugTab, "exitSdk");
		Ssjjsy.getInstance().exitSuccessLog(this);
		AccessToken.setCurrentAccessToken(null);
		Ssjjsy.getInstance().onDestroy();
		
	}

	@Override
	public void openWeb(String url){
		Log.d("MainActivity", "open web url " + url);
		// Hands the URL to whichever activity handles ACTION_VIEW; if none does, startActivity
		// throws ActivityNotFoundException, which is not caught here.
		Intent intent =new Intent();
		intent.setAction(Intent.ACTION_VIEW);    
		Uri content_url = Uri.parse(url);   
		intent.setData(content_url);  
		startActivity(intent);
	}

	
	@Override
	public void enterGameLog2(String serverId, String roleName, String roleId,
			String roleLevel, String serverName) {
		
	}
	
	/**
	 * Each callback shows a long toast on the application context, then forwards the same event to
	 * mUpdateCallback; an SDK exception is forwarded as onUpdateException.
	 */
	public class VersionUpdateListener implements SsjjsyVersionUpdateListener{

		@Override
		public void onNotNewVersion() {
			Toast.makeText(getApplicationContext(), "没有发现新版本", Toast.LENGTH_LONG).show();
			mUpdateCallback.onNotNewVersion();
		}

		@Override
		public void onNotSDCard() {
			Toast.makeText(getApplicationContext(), "没有检查到SD卡", Toast.LENGTH_LONG).show();
			mUpdateCallback.onNotSDCard();
		}

		@Override
		public void onCancelForceUpdate() {
			Toast.makeText(getApplicationContext(), "取消强制更新", Toast.LENGTH_LONG).show();
			mUpdateCallback.onCancelForceUpdate();
		}

		@Override
		public void onCancelNormalUpdate() {
			Toast.makeText(getApplicationContext(), "取消一般更新", Toast.LENGTH_LONG).show();
			mUpdateCallback.onCancelNormalUpdate();
		}

		@Override
		public void onCheckVersionFailure() {
			Toast.makeText(getApplicationContext(), "版本检查失败", Toast.LENGTH_LONG).show();
			mUpdateCallback.onCheckVersionFailure();
		}

		@Override
		public void onForceUpdateLoading() {
			Toast.makeText(getApplicationContext(), "强制更新中", Toast.LENGTH_LONG).show();
			mUpdateCallback.onForceUpdateLoading();
		}

		@Override
		public void onNormalUpdateLoading() {
			Toast.makeText(getApplicationContext(), "一般更新中", Toast.LENGTH_LONG).show();
			mUpdateCallback.onNormalUpdateLoading();
		}
		
		@Override
		public void onNetWorkError() {
			Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_LONG).show();
			mUpdateCallback.onNetWorkError();
		}

		@Override
		public void onSsjjsyException(SsjjsyException e) {
			Toast.makeText(getApplicationContext(), "异常", Toast.LENGTH_LONG).show();
			mUpdateCallback.onUpdateException();
		}
		
	}
}
