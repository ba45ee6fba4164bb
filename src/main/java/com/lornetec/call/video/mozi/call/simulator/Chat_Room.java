/*
 * Keeps an in-memory list of typed messages: onCreate binds an empty ArrayAdapter to the ListView,
 * and each click of send appends the field's text to that adapter and clears the field. Messages
 * live only in this adapter, which onCreate builds anew, so a recreated screen starts with an
 * empty conversation.
 */
package com.lornetec.call.video.mozi.call.simulator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

/**
 * Chat with the partner. Each message sent is added to the conversation.
 */
public class Chat_Room extends AppCompatActivity {

    ListView conversation ;
    EditText message ;
    Button send ;
    ArrayAdapter<String> messages ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_room);

        conversation = findViewById(R.id.conversation);
        message = findViewById(R.id.message);
        // simple_list_item_1 shows each String as one line of text, and adding to the adapter
        // refreshes the ListView bound to it.
        messages = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        conversation.setAdapter(messages);

        // Send Message: an empty field sends nothing
        send = findViewById(R.id.send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = message.getText().toString();
                // Only zero-length text is skipped; a message of spaces, such as " ", is still
                // added.
                if (!text.isEmpty()) {
                    messages.add(text);
                    // Clearing the field means a second click with no new typing sends nothing,
                    // because the check above then sees an empty string.
                    message.setText("");
                }
            }
        });
    }
}
