/*
 * Builds the main window on the Swing event thread before each test and disposes it after, then
 * clicks its menu items and reads its private text panes. The tests check the help text, the
 * status messages, the links each item passes on and a failed clipboard save.
 */
package Decomposition;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Point;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 1 and 2: the window as main builds it, its menu items clicked. The links reach the
 * stand-in browser (stubs/browser), which the build names in BROWSER.
 */
public class SuperChinDecoTest
 { private SuperChinDeco frame;
   private Point place;

   /**
    * Builds and shows the frame as main does. Its place is read before it shows: under a bare X
    * server a second frame in one process may report (0, 0) once shown.
    */
   @Before
   public void start () throws Exception
    { EventQueue.invokeAndWait ( () ->
       { frame = new SuperChinDeco ();
         place = frame.getLocation ();
         frame.setVisible ( true );
       } );
    }
   @After
   public void close ()
    { frame.dispose ();
    }
   /**
    * Reads a private pane by field name through reflection, so renaming memLog or edtStatus in
    * SuperChinDeco breaks these tests.
    */
   private JEditorPane pane ( String name ) throws Exception
    { java.lang.reflect.Field field = SuperChinDeco.class.getDeclaredField ( name );
      field.setAccessible ( true );
      return ( JEditorPane ) field.get ( frame );
    }
   /**
    * Menu and item are zero-based indexes into the menu bar, so reordering the menus changes which
    * action a test fires.
    */
   private void click ( int menu, int item ) throws Exception
    { EventQueue.invokeAndWait ( () -> frame.getJMenuBar ().getMenu ( menu ).getItem ( item ).doClick () );
    }
   @Test
   public void startShowsHelpAndExitCloses () throws Exception
    { assertTrue ( pane ( "memLog" ).getText ().contains ( "Work with CCD" ) );
      assertTrue ( pane ( "edtStatus" ).getText ().contains ( "Ready." ) );
      JMenu ccd = frame.getJMenuBar ().getMenu ( 1 );
      // Before any table is loaded the CCD menu says so in its title and shows it in red.
      assertEquals ( "CCD (not yet in memory)", ccd.getText () );
      assertEquals ( new Color ( 255, 0, 51 ), ccd.getForeground () );
      assertEquals ( new Point ( 100, 100 ), place );
      pane ( "memLog" ).setText ( "" );
      click ( 0, 0 );
      assertTrue ( pane ( "memLog" ).getText ().contains ( "Work with CCD" ) );
      click ( 0, 1 );
      // The second item of the first menu disposes the window, which then is no longer
      // displayable.
      assertFalse ( frame.isDisplayable () );
    }
   @Test
   public void linksAreHandedToTheBrowser () throws Exception
    { File links = new File ( "opened-links.txt" );
      // Deleting the record first makes the line count start at zero, so the n-th click must leave
      // exactly n links.
      links.delete ();
      // Each entry holds menu index, item index, the link that click should pass on, and text the
      // status pane must show.
      Object[][] items = { { 1, 0, "http://commons.wikimedia.org/w/index.php?title=Commons:Chinese_characters_decomposition&action=edit", "WikiCommons page open" }
                         , { 3, 0, "http://sample-studio.example", "Sample Studio" }
                         , { 3, 1, "mailto:author@mail.example", "Contacting the author" }
                         , { 3, 2, "https://www.paypal.com/cgi-bin/webscr?cmd=_donations&business=PAYPAL_BUTTON_ID&lc=IT&item_name=Sample%20Studio&item_number=CDT&currency_code=EUR&bn=PP%2dDonationsBF%3abtn_donateCC_LG%2egif%3aNonHosted", "Really?" } };
      List<String> expected = new ArrayList<String> ();
      for ( Object[] item : items )
       { click ( ( Integer ) item[ 0], ( Integer ) item[ 1] );
         assertTrue ( pane ( "edtStatus" ).getText ().contains ( ( String ) item[ 3] ) );
         expected.add ( ( String ) item[ 2] );
         // xdg-open runs apart from the window: wait for the link before the next click.
         for ( int i = 0; i < 100 && ( !links.exists () || Files.readAllLines ( links.toPath () ).size () < expected.size () ); i++ )
            Thread.sleep ( 100 );
         // Polling stops after 100 waits of 100 ms, about ten seconds; the lines must then equal
         // every link clicked so far, in order.
         assertEquals ( expected, Files.readAllLines ( links.toPath () ) );
       }
    }
   @Test
   public void savingTheClipboardShowsAFailure () throws Exception
    { File clip = new File ( "clip.ut8" );
      clip.delete ();
      // A directory named clip.ut8 makes writing the clipboard file fail, which the save item must
      // report as an error in the status pane.
      assertTrue ( clip.mkdir () );
      try
       { click ( 2, 2 );
         assertTrue ( pane ( "edtStatus" ).getText ().contains ( "Error" ) );
       }
      finally
       { clip.delete ();
       }
    }
 }
