/*
 * Collects first, middle and last name, mobile number and gender for registration. The register
 * button's RegisterClickListener and the RegisterResponseHandler both receive this activity and
 * work with its fields and its network checker. readForm copies the current inputs into the string
 * fields.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.b.a.z;
import common.AppConstants;
import common.Callback;
import common.NetworkChecker;
import common.WebServiceTask;

public class RegisterActivity extends ActionBarActivity {
	Button registerButton;
	EditText firstNameField,middleNameField,lastNameField,mobileField;
	RadioGroup genderGroup;

    /**
     * Snapshots of the form taken by readForm; they stay null until it runs.
     */
    String firstName, middleName, lastName, gender, mobile;
    WebServiceTask dataTask;
    Callback responseCallback;
    NetworkChecker network;
	Context context = this;
	
	/**
	 * Never rejects input and always returns true. Gender becomes "1" only when the male radio
	 * button is checked. It is "0" otherwise, including when nothing is checked, because
	 * getCheckedRadioButtonId then returns -1.
	 */
	Boolean readForm() {
		Boolean valid = true;
		
		firstName = firstNameField.getText().toString();
		middleName = middleNameField.getText().toString();
		lastName = lastNameField.getText().toString();
		mobile = mobileField.getText().toString();
		
		int selectedId = genderGroup.getCheckedRadioButtonId();
		if(selectedId == R.id.radGenderM){
			gender = "1";
		} else {
			gender = "0";
		}
		
		return valid;
	}
	
	@Override
    public void onBackPressed() {
       super.onBackPressed();
       this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		z.a(RegisterActivity.this, AppConstants.SESSION_API_KEY);
		setContentView(R.layout.activity_register);
		
		firstNameField = (EditText)findViewById(R.id.txtFirstName);
		lastNameField = (EditText)findViewById(R.id.txtLastName);
		middleNameField = (EditText)findViewById(R.id.txtMiddleName);
		mobileField = (EditText)findViewById(R.id.txtMobile1);
		registerButton = (Button)findViewById(R.id.btnRegister);
		genderGroup = (RadioGroup) findViewById(R.id.radioGrp);
		network = new NetworkChecker(context);
		// The handler is created once here and reused for each register request.
		responseCallback = new RegisterResponseHandler(this);
		
		registerButton.setOnClickListener(new RegisterClickListener(this));
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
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
}
