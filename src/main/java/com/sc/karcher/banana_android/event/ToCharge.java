package com.sc.karcher.banana_android.event;

/**
 * EventBus event: asks MainActivity to switch to the recharge tab when it resumes.
 */
public class ToCharge {
}
