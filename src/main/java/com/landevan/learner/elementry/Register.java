/*
 * Collects a learner's registration details, checks connectivity and the form, and posts the
 * details to a remote server. It also records the resulting login state in the "LoginCounter"
 * shared preferences. A click on the register button runs onClick, then isInternetOn, then
 * registerUser. registerUser reads every widget into fields and then runs validateFields and
 * isValidEmail on those fields. When both pass, register starts a background task that posts the
 * data, opens FlashActivity and finishes this screen. The String fields are shared between
 * registerUser and validateFields, so they must be filled in before validation runs.
 */
package com.landevan.learner.elementry;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;

/**
 * Implementing the click listener lets onCreate pass this activity to the button; onClick then
 * tells views apart by identity.
 */
public class Register extends AppCompatActivity implements View.OnClickListener {

    private EditText editTextUsername,editTextEmail;
    private Spinner spinnerGender,spinnerAgeGroup,spinnerCountry,spinnerStudentship;
    private RadioButton radioYes,radioNo;
    private Button buttonRegister;
    private Toolbar toolbar;
    /**
     * registerUser overwrites every one of these before anything reads them, so their starting
     * values only matter if validateFields is called some other way.
     */
    private String username = "", email = "",  gender , country, ageGroup, studentship, followCourse = "";

    /**
     * Holds the keys username, email, count, verified and skipped. Both outcomes of registerUser
     * write all five keys.
     */
    SharedPreferences login_pref;

    private static final String REGISTER_URL = "https://learnerapp.example/register_elementary.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitle("Register on LearnerApp");
        setSupportActionBar(toolbar);



        // The preferences file is private to the app. It is reached through the application
        // context, so it is not tied to this activity's lifetime.
        login_pref = getApplicationContext().getSharedPreferences("LoginCounter", MODE_PRIVATE);

        editTextUsername = (EditText) findViewById(R.id.editTextUserName);
        editTextEmail = (EditText) findViewById(R.id.editTextEmail);
        spinnerGender = (Spinner) findViewById(R.id.spinnerGender);
        spinnerAgeGroup = (Spinner) findViewById(R.id.spinnerAgeGroups);
        spinnerCountry = (Spinner) findViewById(R.id.spinnerCountry);
        spinnerStudentship = (Spinner) findViewById(R.id.spinnerStudentship);
        radioYes = (RadioButton) findViewById(R.id.radioYes);
        radioNo = (RadioButton) findViewById(R.id.radioNo);
        // Starts the country spinner at position 200 instead of the first entry. validateFields
        // still rejects any selection whose text is "choose".
        spinnerCountry.setSelection(200);

        buttonRegister = (Button) findViewById(R.id.buttonRegister);
        buttonRegister.setOnClickListener(this);
    }

/////////////////////////////////////////////////////////////// field validation //////////////////////////////////

    private boolean validateFields() {


        // Checks run in a fixed order and stop at the first failure, so the user sees one message
        // per attempt. Username and email are checked through the fields that registerUser filled
        // in, not through the text boxes.
        if (username.equals("")) {
            LearnerMessages.message(Register.this, "Please fill the 'user name' field.");
        } else if (email.equals("")) {
            LearnerMessages.message(Register.this, "Please fill the 'email' field.");
        } else if (spinnerGender.getSelectedItem().toString().toLowerCase().trim().equals("choose")) {
            LearnerMessages.message(Register.this, "Please select your 'gender'.");
        } else if (spinnerAgeGroup.getSelectedItem().toString().toLowerCase().trim().equals("choose")) {
            LearnerMessages.message(Register.this, "Please select the 'age group' field.");
        } else if (spinnerCountry.getSelectedItem().toString().toLowerCase().trim().equals("choose")) {
            LearnerMessages.message(Register.this, "Please select the 'country' field.");
        } else if (spinnerStudentship.getSelectedItem().toString().toLowerCase().trim().equals("choose")) {
            LearnerMessages.message(Register.this, "Please select your 'studentship'.");
        } else if (!radioYes.isChecked() && !radioNo.isChecked()) {
            LearnerMessages.message(Register.this, "Please specify you follow a course or not.");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Returns false for null. Otherwise the whole string must match Android's built-in email
     * pattern. It is static, so callers need no instance; here it receives the email after
     * trimming and lowercasing.
     */
    public final static boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        }
        return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

//////////////////////////////// Connection verifying
    public final boolean isInternetOn() {

        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getSystemService(getBaseContext().CONNECTIVITY_SERVICE);

        // a device without a mobile radio (or without wifi) has no network info of that type
        android.net.NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // Either network type counts when it is CONNECTED or CONNECTING, and a null info for a
        // missing radio is skipped. For example, mobile null and wifi CONNECTED gives true. Every
        // other combination, including both being null, ends in false.
        if (mobile != null && mobile.getState() == android.net.NetworkInfo.State.CONNECTED
                || mobile != null && mobile.getState() == android.net.NetworkInfo.State.CONNECTING
                || wifi != null && wifi.getState() == android.net.NetworkInfo.State.CONNECTING
                || wifi != null && wifi.getState() == android.net.NetworkInfo.State.CONNECTED) {
            return true;
        } else if (mobile != null && mobile.getState() == android.net.NetworkInfo.State.DISCONNECTED
                || wifi != null && wifi.getState() == android.net.NetworkInfo.State.DISCONNECTED) {
            return false;
        }

        return false;
    }

//////////////////////// click listener ///////////////////////////////////////.

    @Override
    public void onClick(View v) {
        // The button is the only view registered with this listener.
        if(v == buttonRegister) {

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Closes the soft keyboard using the window token of whichever view has focus, so
            // messages and the progress dialog are not hidden behind it.
            imm.hideSoftInputFromWindow(Register.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            // Connectivity is checked before any field is read, so an offline user gets the
            // connectivity message even when the form is empty.
            if (isInternetOn() == true) {

                        registerUser();

            } else {
                LearnerMessages.message(Register.this, "Failed to login... Turn on connectivity.");
            }
        }

    }

    ///////////////////////////////////////////// register user ///////////////////////
    private void registerUser() {
        // Values are trimmed and lowercased here. That normalised form is what gets validated,
        // sent to the server and stored in preferences.
        username = editTextUsername.getText().toString().trim().toLowerCase();
        email = editTextEmail.getText().toString().trim().toLowerCase();
        gender = spinnerGender.getSelectedItem().toString().toLowerCase().trim();
        ageGroup = spinnerAgeGroup.getSelectedItem().toString().toLowerCase().trim();
        country = spinnerCountry.getSelectedItem().toString().toLowerCase().trim();
        studentship = spinnerStudentship.getSelectedItem().toString().toLowerCase().trim();

        // The stored answer is the radio button's own label, lowercased, not a fixed yes/no code.
        if(radioYes.isChecked())
            followCourse = radioYes.getText().toString().toLowerCase().trim();
        else
            followCourse = radioNo.getText().toString().toLowerCase().trim();


        if(validateFields()) {
            if(isValidEmail(email)) {
                // The request runs asynchronously, so the preferences below are written right
                // away, without waiting for the server's reply. Count 1 marks a registered user;
                // verified and skipped start at 0.
                register(username, email, gender, ageGroup, country, studentship, followCourse);

                SharedPreferences.Editor editor = login_pref.edit();
                editor.putString("username",username);
                editor.putString("email",email);
                editor.putInt("count", 1);
                editor.putInt("verified", 0);
                editor.putInt("skipped", 0);
                // commit writes to disk synchronously before returning.
                editor.commit();

            } else {
                // An invalid email shows a message and leaves the stored preferences unchanged.
                LearnerMessages.message(Register.this, "Please check! Email is not a valid address.");
            }
        } else {

            // Failed validation resets the stored user to "no" with count 0. Any earlier
            // registration recorded on this device is overwritten.
            SharedPreferences.Editor editor = login_pref.edit();
            editor.putString("username","no");
            editor.putString("email","no");
            editor.putInt("count", 0);
            editor.putInt("verified", 0);
            editor.putInt("skipped", 0);
            editor.commit();
        }
    }

    /**
     * The seven values are passed to the task in order and read back by position, so this order,
     * the execute call and the params indexes must stay in step.
     */
    private void register(String username, String email, String gender , String ageGroup, String country, String studentship, String followCourse) {
        class RegisterUser extends AsyncTask<String, Void, String> {

            /**
             * The dialog is created on the UI thread in onPreExecute and dismissed in
             * onPostExecute, so it stays up for the whole request.
             */
            ProgressDialog loading;
            RegisterUserClass ruc = new RegisterUserClass();

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Shown indeterminate and cancelable, with no message text.
                loading = ProgressDialog.show(Register.this, "Please Wait", null, true, true);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                loading.dismiss();

                // The toast shows the server's response body as it came back. It uses the
                // application context because this activity has already been finished by then.
                Toast.makeText(getApplicationContext(),s,Toast.LENGTH_LONG).show();
            }

            @Override
            protected String doInBackground(String... params) {
                // The map keys are the POST field names the server receives. params[0] to
                // params[6] follow the order of the execute call.
                HashMap<String,String> data = new HashMap<>();
                data.put("username",params[0]);
                data.put("email",params[1]);
                data.put("gender",params[2]);
                data.put("ageGroup",params[3]);
                data.put("country",params[4]);
                data.put("studentship",params[5]);
                data.put("followCourse",params[6]);


                // A blocking call, which is acceptable here because doInBackground runs off the
                // main thread.
                String result = ruc.sendPostRequest(REGISTER_URL,data);

                // FlashActivity is started with CLEAR_TOP and this activity is finished as soon as
                // the request returns. Both happen before onPostExecute shows the result.
                Intent flashIntent = new Intent(Register.this, FlashActivity.class);
                flashIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(flashIntent);
                finish();

                return result;
            }
        }

        RegisterUser ru = new RegisterUser();
        // The argument order here decides which value lands under which POST key.
        ru.execute(username,email,gender, ageGroup,country,studentship,followCourse);
    }

}
