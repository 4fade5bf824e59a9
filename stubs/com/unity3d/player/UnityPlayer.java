// Stand-in for the Unity engine's player, which no registry reached here serves: it holds the
// activity the player runs in and prints each message the game would receive.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer
{
	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String methodName, String message)
	{
		// Prints instead of calling methodName on the named GameObject, as Unity does.
		System.out.println("UnitySendMessage(" + gameObject + ", " + methodName + ", " + message + ")");
	}
}
