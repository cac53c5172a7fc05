/*
 * Hosts the libGDX game as an Android activity and bridges the game's requests to Android. The
 * game gets IDialogs, IMarket and IDailyBonus objects whose methods store their arguments in
 * fields and post messages to Handlers built in CreateHandlers on the main thread. Those handlers
 * then show dialogs, open activities or start billing. Purchase results come back through
 * transactionHandler, which adds credits. The daily bonus chains an auth-token fetch, an HTTP
 * request and a credit update.
 */
package com.synoza.resident;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.synoza.Auth.AuthToken;
import com.synoza.Auth.HttpRequest;
import com.synoza.Billing.BillingHelper;
import com.synoza.Billing.BillingService;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ResourceManager;
import com.synoza.Resident;
import com.synoza.Resources.ResidentResources;
import com.synoza.System.AndroidDialogs;
import com.synoza.System.AndroidPreferences;
import com.synoza.System.IDailyBonus;
import com.synoza.System.IDialogs;
import com.synoza.System.IMarket;
import com.synoza.System.IPreferences;

public class ResidentActivity extends AndroidApplication {
	private Resident game;
	private ResourceManager resources;
	/**
	 * Must be called on the main thread. The game instead uses dialogs, which only posts messages
	 * to handlers that forward here.
	 */
	private IDialogs uiThreadDialogs;
	private IDialogs dialogs;
	private Handler showExitDialogHandler;
	private Handler dailyBonusHandler;
	private Handler startProgressDialogHandler;
	/**
	 * Carries the ShowProgressDialog argument to startProgressDialogHandler, which reads it when
	 * the message is handled.
	 */
	private boolean progressWait;
	private Handler stopProgressDialogHandler;
	private HttpRequest httpRequest;
	private Handler startHttpRequestHandler;
    private Handler startYesNoDialogHandler;
    private Handler startOkDialogHandler;
    private Handler startPurchaseListHandler;
    private Handler startBillingHandler;
    private IPreferences prefs;
    private Activity context;
    /**
     * Shared slots for the pending dialog. A second call made before the first message is handled
     * overwrites them, so both handled messages show the latest text and callbacks.
     */
    private String dialogMessage;
    private ItemCallback yesCallback;
    private ItemCallback noCallback;
    private ItemCallback okCallback;
	private AuthToken authToken;
    private final String URL_FOR_MARKET = "market://search?q=pub:publisher.example";   

	
	/**
	 * Registered with BillingHelper in onCreate. Because it is created during construction, it is
	 * bound to the main thread's Looper. It reads BillingHelper.latestPurchase rather than the
	 * message.
	 */
	private Handler transactionHandler = new Handler() {
		
        public void handleMessage(Message msg) {
        	try {
        		String product = BillingHelper.latestPurchase.productId;
        		// Starts from the stored credits, or 100 when none are stored yet.
        		long credits = Resident.preferences.GetLongParam("credits", 100);
        		// Each known product id adds its amount, for example 1200 stored plus credits1500
        		// gives 2700. An unknown purchased id shows no dialog and writes back the
        		// unchanged value.
        		if(BillingHelper.latestPurchase.isPurchased()) {
            		if(product.equals("com.synoza.resident.credits500")) {
            			dialogs.ShowOkDialog("You’ve successfully purchased 500 credits.", null);
            			credits += 500;
            		}
            		else if(product.equals("com.synoza.resident.credits1500")) {
            			dialogs.ShowOkDialog("You’ve successfully purchased 1500 credits.", null);
            			credits += 1500;
            		}
            		else if(product.equals("com.synoza.resident.credits3000")) {
            			dialogs.ShowOkDialog("You’ve successfully purchased 3000 credits.", null);
            			credits += 3000;
            		}
            		else if(product.equals("com.synoza.resident.credits5000")) {
            			dialogs.ShowOkDialog("You’ve successfully purchased 5000 credits.", null);
            			credits += 5000;
            		}
            		else if(product.equals("com.synoza.resident.credits10000")) {
            			dialogs.ShowOkDialog("You’ve successfully purchased 10000 credits.", null);
            			credits += 10000;
            		}
    				prefs.SetLongParam("credits", credits);
    				Resident.root.mainMenu.SetCreditsValue(credits);
    				Resident.root.slotGame.SetCreditsValue(credits);
        		}
        		else {
        			dialogs.ShowOkDialog("An unexpected error occurred while processing your purchase. Make sure your Internet connection has not failed.", null);
        		}
        	}
        	catch (Exception e) {
        		dialogs.ShowOkDialog("An unexpected error occurred while processing your purchase. Make sure your Internet connection has not failed.", null);
        	}
        }
	};
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Specific initialization
        
        context = this;
        // Routes purchase completions to transactionHandler.
        BillingHelper.SetCompleteHandler(transactionHandler);
        
        startService(new Intent(this, BillingService.class));
        
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        context = this;
        uiThreadDialogs = new AndroidDialogs(this);
        // Must run before the game can call dialogs, because every dialogs method posts to a
        // handler created here; onCreate runs on the main thread, so the handlers run there.
        CreateHandlers();
        httpRequest = new HttpRequest();
        authToken = new AuthToken(context);
        // Preferences private to this activity; the credits and bonus_time values are kept here.
        prefs = new AndroidPreferences(this.getPreferences(Context.MODE_PRIVATE));
        dialogs = new IDialogs() {
			public void ShowProgressDialog(boolean wait) {
				progressWait = wait;
				startProgressDialogHandler.sendEmptyMessage(0);
			}
			public void ShowOkDialog(String message, ItemCallback callback) {
				dialogMessage = message;
				okCallback = callback;
				startOkDialogHandler.sendEmptyMessage(0);
			}
			public void ShowYesNoDialog(String message, ItemCallback yCallback, ItemCallback nCallback) {
				dialogMessage = message;
				yesCallback = yCallback;
				noCallback = nCallback;
				startYesNoDialogHandler.sendEmptyMessage(0);
			}
			public void HideProgressDialog() {
				stopProgressDialogHandler.sendEmptyMessage(0);
			}
        };
        IMarket market = new IMarket() {
			public void StartProductsList() {
				StartPurchaseList();
			}
			public void StartMarket() {
				StartMarketActivity();
			}
			public void StartBilling(String productString) {
				StartInAppBilling(productString);
			}
        };
        IDailyBonus dailyBonus = new IDailyBonus() {
			// The callback is not used; dailyBonusHandler runs the whole bonus flow.
			public void GetDailyBonus(ItemCallback callback) {
				dailyBonusHandler.sendEmptyMessage(0);
			}
        };
        resources = new ResidentResources(Resident.BASE_SCREEN.w, Resident.BASE_SCREEN.h, Resident.RES_SIZE.w, Resident.RES_SIZE.h);
        // Run the game
        game = new Resident(prefs, dialogs, null, dailyBonus, market);
        initialize(game);
    }

	private void StartMarketActivity() {
		Intent intent = new Intent("android.intent.action.VIEW", 
				Uri.parse(URL_FOR_MARKET));
		startActivity(intent);
	}
	
	private void StartPurchaseList() {
		startPurchaseListHandler.sendEmptyMessage(0);		
	}
	
	/**
	 * The product id travels in the message Bundle under "pk", where startBillingHandler reads it
	 * on the main thread.
	 */
	private void StartInAppBilling(String productString) {
		Message message = new Message();
		Bundle data = new Bundle();
		data.putString("pk", productString);
		message.setData(data);
		startBillingHandler.sendMessage(message);
	}
	
	public void CreateHandlers() {
        // Each dialog handler reads the shared fields at delivery time, not at posting time.
        startOkDialogHandler = new Handler() {
        	@Override
            public void handleMessage(android.os.Message message) {
        		super.handleMessage(message);
        		uiThreadDialogs.ShowOkDialog(dialogMessage, okCallback);
            }
        };
        startYesNoDialogHandler = new Handler() {
        	@Override
            public void handleMessage(android.os.Message message) {
        		super.handleMessage(message);
        		uiThreadDialogs.ShowYesNoDialog(dialogMessage, yesCallback, noCallback);
            }
        };
        startProgressDialogHandler = new Handler() {
        	@Override
            public void handleMessage(android.os.Message message) {
        		super.handleMessage(message);
            	uiThreadDialogs.ShowProgressDialog(progressWait);
            }
	    };
	    stopProgressDialogHandler = new Handler() {
        	@Override
            public void handleMessage(android.os.Message message) {
        		super.handleMessage(message);
            	uiThreadDialogs.HideProgressDialog();
            }
	    };
    	startBillingHandler = new Handler() {
        	@Override
        	public void handleMessage(android.os.Message message) {
        		super.handleMessage(message);
        		String pk = message.getData().getString("pk");
        		// Requests the purchase only when billing is supported; otherwise the user is told
        		// and no purchase starts.
        		if(BillingHelper.IsBillingSupported()) {
        			BillingHelper.RequestPurchase(context, pk);
        		}
        		else {
        			dialogs.ShowOkDialog("Billing Service is not supported by your device. Make sure you have Market application installed or try to upgrade it.", null);
        		}
        	}
	    };
	    
        // Posted only after a non-empty auth token was obtained. The callback first hides the
        // progress dialog shown by dailyBonusHandler, then handles the NOTAUTH, BONUS and FAIL
        // replies, and treats any other reply as a server error.
        startHttpRequestHandler = new Handler() {
        	@Override
        	public void handleMessage(android.os.Message message) {
        		httpRequest.StartRequest(authToken.GetAuthTokenString(), new HttpRequest.HttpRequestCallback() {
					public void Event(String result) {
		        		dialogs.HideProgressDialog();
		        		if(result.equals("NOTAUTH")) {
							dialogs.ShowOkDialog("Server authorization error.", null);
		        		}
		        		else if(result.equals("BONUS")) {
							// Stores whole seconds by integer division; for example, 5,500 ms
							// becomes 5.
							long timeMillis = System.currentTimeMillis();
							long timeSeconds = timeMillis / 1000;
							Resident.preferences.SetLongParam("bonus_time", timeSeconds);
		            		// Takes the current total from the main menu rather than from
		            		// preferences, adds 200 (950 becomes 1150), then saves it and updates
		            		// both screens.
		            		long credits = Resident.root.mainMenu.GetCreditsValue();
		            		credits += 200;
		    				prefs.SetLongParam("credits", credits);
		    				Resident.root.mainMenu.SetCreditsValue(credits);
		    				Resident.root.slotGame.SetCreditsValue(credits);
							dialogs.ShowOkDialog("Your bonus is 200 credits.", null);
		        		}
		        		else if(result.equals("FAIL")) {
							dialogs.ShowOkDialog("A 24 hour-period should pass before you can get your next bonus.", null);
		        		}
		        		else {
							dialogs.ShowOkDialog("Unexpected error on the server.", null);
		        		}
					}
           		});
        	}
	    };
	    
	    startPurchaseListHandler = new Handler() {
        	@Override
        	public void handleMessage(android.os.Message message) {
        		Intent intent = new Intent(context, PurchaseList.class);
        		context.startActivity(intent);
        	}
	    };
	    
        // Asks before exiting: the yes callback finishes the activity, and no callback is passed
        // for no.
        showExitDialogHandler = new Handler() {
        	@Override
            public void handleMessage(android.os.Message message) {
        		
        		super.handleMessage(message);
        		dialogs.ShowYesNoDialog("Are you sure you want to exit?",  new ItemCallback() {
					public void Event(long param) {
						finish();
					} }, null);
            }
	    };
	    
	    dailyBonusHandler = new Handler() {
        	@Override
            public void handleMessage(android.os.Message message) {
        		super.handleMessage(message);
        		// Shown with wait set to true. It is hidden either here on token failure or in the
        		// HTTP request callback.
        		dialogs.ShowProgressDialog(true);
        		authToken.GetAuthToken(new AuthToken.GetAuthTokenCallback() {
    				public void Return(String returnValue) {
    					// A null or empty token ends the flow with an error message.
    					if(returnValue == null || returnValue.length() == 0) {
    		        		dialogs.HideProgressDialog();
    						dialogs.ShowOkDialog("Impossible to get the authorization information. Make sure you have Google account and your Internet connection is ok.", null);
    					}
    					else {
    						// Starts the request through a message rather than a direct call, so
    						// it begins from the main thread's message queue.
    						startHttpRequestHandler.sendEmptyMessage(0);
    					}
    				}
           		});
            }
	    };
	}
	
	@Override
	public void onBackPressed() {
		// Yes finishes the activity; null is passed as the no callback.
		dialogs.ShowYesNoDialog("Are you sure you want to exit?",  new ItemCallback() {
			public void Event(long param) {
				finish();
			} 
		}, null);
    } 
	
	@Override
	public void onDestroy() {
		// Stops the billing service before the activity is torn down.
		BillingHelper.StopService();
		super.onDestroy();
	}
}
