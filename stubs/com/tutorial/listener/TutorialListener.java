// Stand-in for the maker's tutorial library (com.tutorial, not served): told the key of a tip once it is closed.
package com.tutorial.listener;

public interface TutorialListener {
    void onTutorialClosed(String key);
}
