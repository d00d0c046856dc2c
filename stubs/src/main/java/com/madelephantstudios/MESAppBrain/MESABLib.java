// STAND-IN for the AppBrain offer wall (an ad service, not rebuilt here): it logs what it is asked to do.
package com.madelephantstudios.MESAppBrain;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class MESABLib {
    public void initialise(BA ba) {
        Common.Log("Offer wall (stand-in): initialised");
    }

    public void showOfferWall(BA ba) {
        Common.Log("Offer wall (stand-in): showOfferWall");
    }
}
