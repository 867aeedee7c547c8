package com.syteto.topdownracing;

// The menu module: a type that activitygame's _activitymenu field names. Nothing starts it.
public class activitymenu {
}
