package com.sytano.unagurukul;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBarActivity;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

import common.ApiGetTask;
import common.AppConstants;
import common.Callback;
import common.LoginPrefs;
import common.NetworkChecker;
import common.WebServiceTask;
import lib.AppPrefs;
import lib.PushRegistrar;

/**
 * Full profile registration with photo pick and crop plus OTP verification. Broadcasts on
 * "BROADCAST_msg" reach otpReceiver.
 */
public class RegisterActivity1 extends ActionBarActivity {
	ImageView loadImage, profileImage;
	Button dobButton, saveButton;
	EditText firstNameField, fatherNameField, lastNameField, mobile1Field, mobile2Field, emailField, studyYearField;
	Spinner bloodGroupSpinner, maritalSpinner, studyGurukulSpinner, accountTypeSpinner;
	RadioGroup genderGroup;
	RadioButton maleButton, femaleButton;
	private final int minSize = 200;
	private final int maxSize = 400;
	/**
	 * cameraRequest is the request code for the crop result, not for a camera capture.
	 */
	final int pickImageRequest = 2;
	final int cameraRequest = 3;
	
	LoginPrefs userSession;
	
	Dialog dialog;
	TextView phoneView, messageView;
	EditText otpField;
	Button verifyButton;
	
	private WebServiceTask apiTask;
	Callback responseCallback;
	private Callback loginCallback;
	private Callback forgotCallback;
	String pendingToken = "";
	NetworkChecker network;
	private Uri cropUri;
	Bitmap photo;
	ApiGetTask imageTask;
	LinearLayout studyLayout,studyLabelLayout;
	String uid = "", password = "", dob = "";

	long lastAttemptTime = 0;
	
	String surname = "",firstName = "",fatherName = "",userId = "",password2 = "";
    String gender = "1",maritalStatus = "",unusedText = "",accountType = "",mobile1 = "",
    		mobile2 = "",email = "",studyGurukul = "",studyYear = "";
	Context context = this;
	
	Handler handler = new Handler();
	
	/**
	 * Dismisses the OTP dialog and then logs in. An empty uid or password falls back to the saved
	 * user id and to the OTP field, so the OTP acts as the password. When offline, nothing is sent
	 * and no message is shown.
	 */
	final void submitLogin() {
		dialog.dismiss();
		
		Log.e("24/03 call ", "login method");
		
		String token = new PushRegistrar(context).getRegistrationId();
		if(token.equals("")) token = "Pending";
		
		ArrayList nameValue = new ArrayList();
		// Values already set earlier take precedence over these fallbacks.
		if(uid.equalsIgnoreCase("") || uid.length() == 0) uid = userSession.getUserId();
		if(password.equalsIgnoreCase("") || password.length() == 0) password = otpField.getText().toString();
		nameValue.add(new BasicNameValuePair("uid", uid));
		nameValue.add(new BasicNameValuePair("password", password));
		nameValue.add(new BasicNameValuePair("dev_type", "0"));
		nameValue.add(new BasicNameValuePair("dev_token", token));
		
		loginCallback = new LoginResponseHandler2(this);
		
		if(network.isConnected()) {
			apiTask = new WebServiceTask(loginCallback, nameValue, context);
			apiTask.execute(AppConstants.loginUrl);
		}
	}
	
	/**
	 * Requests a password for the number shown in phoneView. When offline, the request is skipped
	 * without notice.
	 */
	final void sendForgotPassword() {
		
		ArrayList nameValue = new ArrayList();
		nameValue.add(new BasicNameValuePair("phone", phoneView.getText().toString()));
		
		Log.e("24/03 params from forgot", nameValue+"");
		
		forgotCallback = new ForgotPasswordResponseHandler2(this);
		
		if(network.isConnected()) {
			apiTask = new WebServiceTask(forgotCallback, nameValue, context);
			apiTask.execute(AppConstants.forgotPasswordUrl);
		}
	}
	
	private void initViews() {
		loadImage = (ImageView) findViewById(R.id.imgLoad);
		loadImage.setVisibility(View.GONE);
		profileImage = (ImageView) findViewById(R.id.imgProfile);
		
		firstNameField = (EditText)findViewById(R.id.txtFname);
		fatherNameField = (EditText)findViewById(R.id.txtFathername);
		lastNameField = (EditText)findViewById(R.id.txtLname);
		dobButton = (Button)findViewById(R.id.btnDOB);
		bloodGroupSpinner = (Spinner)findViewById(R.id.txtBloodGroup);
		maritalSpinner = (Spinner)findViewById(R.id.spinner1);
		studyGurukulSpinner = (Spinner)findViewById(R.id.txtStudyGurukul);
		accountTypeSpinner = (Spinner) findViewById(R.id.txtAccountType);
		mobile1Field = (EditText)findViewById(R.id.txtMobilePhone1);
		mobile2Field = (EditText) findViewById(R.id.txtMobilePhone2);
		emailField = (EditText) findViewById(R.id.txtEmail);
		studyLayout = (LinearLayout) findViewById(R.id.ll_study);
		studyLabelLayout = (LinearLayout) findViewById(R.id.ll_study_label);
		
		genderGroup = (RadioGroup)findViewById(R.id.radioGrp);
		maleButton = (RadioButton)findViewById(R.id.radGenderM);
		femaleButton = (RadioButton)findViewById(R.id.radGenderF);
		
		saveButton = (Button) findViewById(R.id.btnSaveProfile);
		
		accountTypeSpinner.setOnItemSelectedListener(new UserTypeSelectedListener(this));
		
		studyYearField = (EditText)findViewById(R.id.txtStudyYear);
		
		ArrayList bloodGroups = AppPrefs.getBloodGroups(context);
		ArrayAdapter spinArray = new ArrayAdapter(this, android.R.layout.simple_spinner_item, bloodGroups);
		spinArray.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		bloodGroupSpinner.setAdapter(spinArray);
		
		dobButton.setOnClickListener(new DobClickListener2(this));
		profileImage.setOnClickListener(new ProfileImageClickListener(this));
		saveButton.setOnClickListener(new RegisterConfirmListener(this));
		maritalSpinner.setOnItemSelectedListener(new MaritalStatusSelectedListener(this));
		bloodGroupSpinner.setOnItemSelectedListener(new ValueSelectedListener(this));
		
		responseCallback = new OtpSendCallback(this);
	}
	
	long lastSendTime = 0;
	
	/**
	 * Reads every field and reports each failing check with a toast or a field error. Every check
	 * runs, so all errors appear at once, and the method returns false if any check fails.
	 */
	final boolean validateForm() {
		boolean valid = true;
		
		surname = lastNameField.getText().toString();
		firstName = firstNameField.getText().toString();
		fatherName = fatherNameField.getText().toString();
		dob = dobButton.getText().toString();
		mobile1 = mobile1Field.getText().toString();
		mobile2 = mobile2Field.getText().toString();
		email = emailField.getText().toString();
		
		if(surname.equalsIgnoreCase("")) { valid = false; Toast.makeText(context, "Please Enter Surname", Toast.LENGTH_SHORT).show(); }
		if(firstName.equalsIgnoreCase("")) { valid = false; firstNameField.setError("Please enter First Name"); }
		if(fatherName.equalsIgnoreCase("")) { valid = false; fatherNameField.setError("Please enter Father Name"); }
		// A button text of "SELECT", in any case, counts as no date chosen.
		if(dob.equalsIgnoreCase("SELECT")) { valid = false; Toast.makeText(context, "Please Select BirthDate", Toast.LENGTH_SHORT).show(); }
		if(mobile1.equalsIgnoreCase("")) { valid = false; mobile1Field.setError("Please Enter Mobile Number"); }
		// The mobile number must be exactly 10 characters. An empty field fails both checks, and
		// the later setError message replaces the earlier one.
		if(mobile1.length()<10 || mobile1.length()>10) { valid = false; mobile1Field.setError("Invalid Mobile Number"); }
		// maritalStatus is not read from its view here; it holds whatever the spinner listener
		// last stored.
		if(maritalStatus.equalsIgnoreCase("Select")) { valid = false; Toast.makeText(context, "Please Select Marital Status", Toast.LENGTH_SHORT).show(); }
		// These three values are not validated. getSelectedItem() returns null for an empty
		// spinner, and toString() would then throw.
		accountType = accountTypeSpinner.getSelectedItem().toString();
		studyGurukul = studyGurukulSpinner.getSelectedItem().toString();
		studyYear = studyYearField.getText().toString();
		
		return valid;
	}
	
	//Crop the image
	private void startCrop() {
        // Sends cropUri to the system crop action for a square 256x256 result returned as a bitmap
        // in the result extras. If no app handles the action, only a toast is shown.
        try {
            //call the standard crop action intent (the user device may not support it)
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            //indicate image type and Uri
            cropIntent.setDataAndType(cropUri, "image/*");
            //set crop properties
            cropIntent.putExtra("crop", "true");
            //indicate aspect of desired crop
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            //indicate output X and Y
            cropIntent.putExtra("outputX", 256);
            cropIntent.putExtra("outputY", 256);
            //retrieve data on return
            cropIntent.putExtra("return-data", true);
            //start the activity - we handle returning in onActivityResult
            startActivityForResult(cropIntent, cameraRequest);
        }
        catch (ActivityNotFoundException anfe) {
            //display an error message
            String errorMessage = "Oops - your device doesn't support the crop action!";
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Compresses to JPEG at quality 100, then applies Base64.DEFAULT, which wraps lines. The text
     * is about 4/3 the byte size, so 3000 bytes become 4000 characters plus line breaks.
     */
    public String encodeBitmapToBase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);

        return encodedImage;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	
    	// Cancelled or failed results are ignored, and the previous photo stays.
    	if (resultCode == RESULT_OK) {
    		if (requestCode == cameraRequest) {
    			Bundle extras = data.getExtras();
                // The crop was asked to return its bitmap under the "data" extra.
                photo = (Bitmap) extras.get("data");
                profileImage.setImageBitmap(photo);
	        } else if(requestCode == pickImageRequest){
	        	cropUri = data.getData();
	        	startCrop();
	        }          
    	}
    }

	@Override
	public void onBackPressed() {
	   super.onBackPressed();
	   this.finish();
	}

	long lastBackTime = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register1);
		network = new NetworkChecker(context);
		
		userSession = new LoginPrefs(context);
		
		LocalBroadcastManager.getInstance(context).registerReceiver(otpReceiver, new IntentFilter("BROADCAST_msg"));
        
        this.initViews();
        
        // The buttons only exist after initViews(). gender stays "1" until one of these listeners
        // changes it.
        maleButton.setOnCheckedChangeListener(new CheckedOneListener(this));
	    femaleButton.setOnCheckedChangeListener(new CheckedZeroListener(this));
	}

	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(context).unregisterReceiver(otpReceiver);
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = true;
		
		switch (item.getItemId()) {
		       	
			    case android.R.id.home:
			    	this.onBackPressed();
			         break;

			    default:
			             consumed = super.onOptionsItemSelected(item);
			             break;
		}
		return consumed;
	}

	/**
	 * Field initializers run at construction, so the receiver already exists when onCreate
	 * registers it.
	 */
	private BroadcastReceiver otpReceiver = new CredentialsReceiver(this);
	
	long lastRetryTime = 0;
	
	/**
	 * handler is created at construction on the main thread, so anything posted to it runs on the
	 * main looper.
	 */
	Runnable timeoutRunnable =  new TimerTickRunnable(this);
}
