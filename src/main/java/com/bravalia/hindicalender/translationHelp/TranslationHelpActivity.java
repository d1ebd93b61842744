/*
 * Screen where the user reports a wrong translation: it fills a language dropdown, then on send
 * puts the wrong text, the correct text and the chosen language into a mail through Utils.sendMail
 * and logs an analytics click. The layout is bound with data binding, with this activity as the
 * click handler for the back and send buttons. The base context is wrapped by LocaleHelper so the
 * screen uses the app's selected language.
 */
package com.bravalia.hindicalender.translationHelp;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.chennai.tamilcalender.R;
import com.bravalia.hindicalender.ClickHandler;
import com.bravalia.hindicalender.Utilis.Analytics;
import com.bravalia.hindicalender.Utilis.Constants;
import com.bravalia.hindicalender.Utilis.LocaleHelper;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.databinding.ActivityTranslationHelpBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TranslationHelpActivity extends AppCompatActivity implements ClickHandler {
    ActivityTranslationHelpBinding binding;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the context before super makes every resource lookup on this screen follow the
        // locale chosen in the app.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onClick(View view) {
        // Both IDs are checked independently; the back button closes the screen and the send
        // button submits.
        if(view.getId()== R.id.iv_back){
            finish();
        }
        if(view.getId()==R.id.bt_send){
            submitTranslation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil
                .setContentView(this, R.layout.activity_translation_help);
        binding.setClickHandler(this);
        // Each value from getAllAvailableLanguage is mapped to a display name through
        // I_LANGUAGE_TRASNLATION; HashMap key order decides the dropdown order.
        List<String> available_lang = new ArrayList<>();
        HashMap<String,String> language=Utils.getAllAvailableLanguage();
        // Index of the entry just added, used only for logging it.
        int i=0;
        for (String name : language.keySet()){
            available_lang.add(Constants.I_LANGUAGE_TRASNLATION.get(language.get(name)));
            Log.e("translate_lang" , available_lang.get(i));
            i++;
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, available_lang);
        binding.actLanguage.setAdapter(spinnerArrayAdapter);
    }

     private void submitTranslation(){
        // All three fields must be non-empty; otherwise only the toast is shown and nothing is
        // sent or logged.
        if(binding.etWrongText.getText().toString().length()>0 && binding.etCorrectText.getText().toString().length()>0 && binding.actLanguage.getText().length()>0) {
            // One labelled line per field, for example "<wrong_text label> : abc", then the
            // correct text and the language on the next two lines.
            String message =
                    getString(R.string.wrong_text) + " : " + binding.etWrongText.getText().toString() +
                    "\n"+ getString(R.string.correct_text) + " : " + binding.etCorrectText.getText().toString()+
                    "\n"+ getString(R.string.select_lang) + " : " + binding.actLanguage.getText();
            Utils.sendMail(TranslationHelpActivity.this,message);
            // The event name embeds the dropdown text, so picking "Hindi" logs
            // "fa_help_translate_Hindi_submit".
            Analytics.getInstance().logClick(0,"fa_help_translate_"+binding.actLanguage.getText()+"_submit");
        }else {
            Toast.makeText(getApplicationContext(),getString(R.string.all_feilds_required),Toast.LENGTH_SHORT).show();

        }
     }
}
