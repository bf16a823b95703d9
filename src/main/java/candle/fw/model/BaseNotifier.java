package candle.fw.model;

/**
 * Base interface for the notifier objects.
 *
 */
public interface  BaseNotifier
{
   /*************************************************************/
   /*                                                           */
   /* Copyright notice string                                   */
   /*                                                           */
   /*************************************************************/

    static final String copyright =
      "Licensed Materials-Property of IBM\n" +
      "5724-C04\n" +
      "Copyright IBM Corp 1998,2011 All Rights Reserved\n" +
      "US Govt Users Restricted Rights-Use,duplication or\n" +
      "disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

    /*************************************************************
     * By default listener notification is automatically performed
     * when a state change occurs.  This method allows listener
     * notification to be temporarily suspended.  When suspended
     * propertyChange listeners will not be notified of property
     * changes but the notifier object will still be notified of
     * changes, but will not pass those notifications onto its
     * listeners.
     *************************************************************/
    public void suspendListenerNotification();

    /*************************************************************
     * Resumes normal change listener notification.
     *************************************************************/
    public void resumeListenerNotification();
}
