package com.example.administrator.myapplication.cleaner;

/**
 * Common supertype for events; it declares no members.
 */
public class BaseEvent {
}
