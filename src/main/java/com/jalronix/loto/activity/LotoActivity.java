/*
 * Base activity extended by the app's screens; onCreate only delegates to AppCompatActivity.
 */
package com.jalronix.loto.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class LotoActivity extends AppCompatActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
}
