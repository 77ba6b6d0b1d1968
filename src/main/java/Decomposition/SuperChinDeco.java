/*
 * Builds a Swing window whose menu items call the static methods of CCD_Utilities and show their
 * results. Short status messages go through log into the bottom pane, where each one replaces the
 * last. Help text and statistics fill the larger top pane. The loaded table lives in
 * CCD_Utilities.CCD, so the statistics items only give results after a load item has succeeded,
 * and the CCD menu label turns green on success. Saving the clipboard and opening external pages
 * do not depend on that table.
 */
package Decomposition;

import CylaZo.CharMap;

import PrineNo.Graphics.SuperGraphics;
import PrineNo.System.Environment;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class SuperChinDeco extends JFrame
 { private String help = "<h2>Work with CCD (Chinese Character Decomposition)</h2> Step I: Load the CCD set by the CCD menu. You can either (I.a) go to the page of <b>Chinese Character Decomposition</b> on WikiCommons <i>(F2)</i>, then select and copy to the clipboard the whole editing page <i>(CTRL+C)</i>, or (I.b) load the CCD set from internal resources.<BR />\n"
 +"Step II: Being the decomposition table in memory,  you can perform the operation you want, e.g.,  show CCD statistics,  retrieve components statistics from the data in the clipboard,  save the clipboard to file (useful for preserving utf-8 content).<BR /> <h2>Contact me</h2>For any needs or suggestion please contact me <i>(F6)</i>,if you think my tool is useful, you can consider making a donation <i>(F7)</i>.";
                          
   /**
    * initComponents must run first, since it creates memLog and the other components used on the
    * next lines. The help text is the first content shown.
    */
   public SuperChinDeco ()
    { initComponents ();
      memLog.setText ( help );
      SuperGraphics.setFramePosition ( this, 1, 100, 100 );
    }
   /**
    * Creates every component, wires each menu item to its private handler through an anonymous
    * listener, and lays out the two panes. All component fields stay null until this runs.
    */
   @SuppressWarnings ( "unchecked" )
                      private void initComponents ()
    { jScrollPane1 = new JScrollPane ();
      edtStatus = new JTextPane ();
      jScrollPane2 = new JScrollPane ();
      memLog = new JEditorPane ();
      mnuBar = new JMenuBar ();
      mnuFile = new JMenu ();
      mnuHelp = new JMenuItem ();
      mnuExit = new JMenuItem ();
      mnuCCD = new JMenu ();
      mnuChinDecUrl = new JMenuItem ();
      mnuLoadCCDFromResources = new JMenuItem (); 
      mnuLoadCCDFromClipboard = new JMenuItem ();
      mnuSaveCCDToFile = new JMenuItem ();
      mnuTools = new JMenu ();
      mnuCCDStatistics = new JMenuItem ();
      mnuClipStatistics = new JMenuItem ();
      mnuSaveClipboardToFile = new JMenuItem ();
      mnuContacts = new JMenu ();
      mnuInfodev = new JMenuItem ();
      mnuContactMe = new JMenuItem ();
      mnuDonation = new JMenuItem ();

      // Closing the window through its frame controls ends the whole JVM, not just this frame.
      setDefaultCloseOperation ( javax.swing.WindowConstants.EXIT_ON_CLOSE );
      setTitle ( "SS - Wikicommons Chinese Decomposition Utilities v.11.11.01" );

      // Both panes use HTML content, so the <b> and <BR /> tags in messages render rather than
      // showing as text.
      edtStatus.setContentType ( "text/html" );
      edtStatus.setText ( "<b>CCD Supporter:</b> Ready." );
      jScrollPane1.setViewportView ( edtStatus );
      memLog.setContentType ( "text/html" );
      jScrollPane2.setViewportView ( memLog );

      mnuFile.setText ( "File" );

      // F1 shows the help again. The F-key strokes set in this method are the keys that the help
      // text refers to.
      mnuHelp.setAccelerator ( javax.swing.KeyStroke.getKeyStroke ( java.awt.event.KeyEvent.VK_F1, 0 ) );
      mnuHelp.setText ( "Help" );
      mnuHelp.addActionListener ( new java.awt.event.ActionListener ()
       { public void actionPerformed ( java.awt.event.ActionEvent evt )
          { mnuHelpActionPerformed ( evt );
          }
       } );
      mnuFile.add ( mnuHelp );

      mnuExit.setAccelerator ( javax.swing.KeyStroke.getKeyStroke ( java.awt.event.KeyEvent.VK_X, java.awt.event.InputEvent.ALT_MASK) );
      mnuExit.setText ( "Exit" );
      mnuExit.addActionListener ( new java.awt.event.ActionListener ()
       { public void actionPerformed ( java.awt.event.ActionEvent evt )
          { mnuExitActionPerformed ( evt );
          }
       } );
      mnuFile.add ( mnuExit );

      mnuBar.add ( mnuFile );

      // This red label and text match what a failed clipboard load sets again, so the menu always
      // starts by showing that no table is present.
      mnuCCD.setForeground(new java.awt.Color(255, 0, 51));
      mnuCCD.setText("CCD (not yet in memory)");

      // F2 opens the page whose editing source the clipboard loader expects to parse once the user
      // has copied it.
      mnuChinDecUrl.setAccelerator ( javax.swing.KeyStroke.getKeyStroke ( java.awt.event.KeyEvent.VK_F2, 0 ) );
      mnuChinDecUrl.setText ( "Open CCD URL" );
      mnuChinDecUrl.addActionListener ( new java.awt.event.ActionListener ()
       { public void actionPerformed ( java.awt.event.ActionEvent evt )
          { mnuChinDecUrlActionPerformed ( evt );
          }
       } );
      mnuCCD.add ( mnuChinDecUrl );

      mnuLoadCCDFromResources.setText ( "Load CCD from Resources" );
      mnuLoadCCDFromResources.addActionListener ( new java.awt.event.ActionListener ()
       { public void actionPerformed ( java.awt.event.ActionEvent evt )
          { mnuLoadCCDFromResourcesActionPerformed ( evt );
          }
       } );
      mnuCCD.add ( mnuLoadCCDFromResources );

      mnuLoadCCDFromClipboard.setText ( "Load CCD from Clipboard" );
      mnuLoadCCDFromClipboard.addActionListener ( new java.awt.event.ActionListener ()
       { public void actionPerformed ( java.awt.event.ActionEvent evt )
          { mnuLoadCCDFromClipboardActionPerformed ( evt );
          }
       } );
      mnuCCD.add ( mnuLoadCCDFromClipboard );

      mnuSaveCCDToFile.setText ( "Save CCD to File" );
      mnuSaveCCDToFile.addActionListener ( new java.awt.event.ActionListener ()
       { public void actionPerformed ( java.awt.event.ActionEvent evt )
          { mnuSaveCCDToFileActionPerformed ( evt );
          }
       } );
      mnuCCD.add ( mnuSaveCCDToFile );

      mnuBar.add ( mnuCCD );

      mnuTools.setText ( "Tools & Utilities" );

      mnuCCDStatistics.setText ( "Show CCD Statistics" );
      mnuCCDStatistics.addActionListener ( new java.awt.event.ActionListener ()
       { public void actionPerformed ( java.awt.event.ActionEvent evt )
          { mnuCCDStatisticsActionPerformed ( evt );
          }
       } );
      mnuTools.add ( mnuCCDStatistics );

      mnuClipStatistics.setText ( "Show Clipboard Statistics" );
      mnuClipStatistics.addActionListener ( new java.awt.event.ActionListener ()
       { public void actionPerformed ( java.awt.event.ActionEvent evt )
          { mnuClipStatisticsActionPerformed ( evt );
          }
       } );
      mnuTools.add ( mnuClipStatistics );

      mnuSaveClipboardToFile.setText ( "Save Clipboard to File" );
      mnuSaveClipboardToFile.addActionListener ( new java.awt.event.ActionListener ()
       { public void actionPerformed ( java.awt.event.ActionEvent evt )
          { mnuSaveClipboardToFileActionPerformed ( evt );
          }
       } );
      mnuTools.add ( mnuSaveClipboardToFile );

      mnuBar.add ( mnuTools );

      mnuContacts.setText ( "Contact Me" );

      mnuInfodev.setText ( "Sample Studio" );
      mnuInfodev.addActionListener ( new java.awt.event.ActionListener ()
       { public void actionPerformed ( java.awt.event.ActionEvent evt )
          { mnuInfodevActionPerformed ( evt );
          }
       } );
      mnuContacts.add ( mnuInfodev );

      mnuContactMe.setAccelerator ( javax.swing.KeyStroke.getKeyStroke ( java.awt.event.KeyEvent.VK_F6, 0 ) );
      mnuContactMe.setText ( "Contact Me" );
      mnuContactMe.addActionListener ( new java.awt.event.ActionListener ()
       { public void actionPerformed ( java.awt.event.ActionEvent evt )
          { mnuContactMeActionPerformed ( evt );
          }
       } );
      mnuContacts.add ( mnuContactMe );

      mnuDonation.setAccelerator ( javax.swing.KeyStroke.getKeyStroke ( java.awt.event.KeyEvent.VK_F7, 0 ) );
      mnuDonation.setText ( "Make a donation" );
      mnuDonation.addActionListener ( new java.awt.event.ActionListener ()
       { public void actionPerformed ( java.awt.event.ActionEvent evt )
          { mnuDonationActionPerformed ( evt );
          }
       } );
      mnuContacts.add ( mnuDonation );

      mnuBar.add ( mnuContacts );

      setJMenuBar ( mnuBar );

      // The log pane takes the spare height, starting from 265, while the status pane stays at its
      // preferred height below it. Horizontally the status pane spans the full width, and the log
      // pane is inset by a 10-pixel gap and a container gap.
      GroupLayout layout = new GroupLayout ( getContentPane () );
      getContentPane ().setLayout ( layout );
      layout.setHorizontalGroup
       ( layout.createParallelGroup ( GroupLayout.Alignment.LEADING )
          .addComponent ( jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 624, Short.MAX_VALUE )
          .addGroup ( layout.createSequentialGroup ()
             .addGap ( 10, 10, 10 )
             .addComponent ( jScrollPane2, GroupLayout.DEFAULT_SIZE, 604, Short.MAX_VALUE )
             .addContainerGap ()
          )
       );
      layout.setVerticalGroup
       ( layout.createParallelGroup ( GroupLayout.Alignment.LEADING )
          .addGroup ( GroupLayout.Alignment.TRAILING
                    , layout.createSequentialGroup ()
             .addContainerGap ()
             .addComponent ( jScrollPane2, GroupLayout.DEFAULT_SIZE, 265, Short.MAX_VALUE )
             .addPreferredGap ( javax.swing.LayoutStyle.ComponentPlacement.RELATED )
             .addComponent ( jScrollPane1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE )
          )
       );
      // pack sizes the frame from the preferred sizes of the layout, so it must follow the layout
      // setup.
      pack ();
    }
   /**
    * Copies the clipboard, not the loaded table, into the file. An IOException is logged at SEVERE
    * level and reported in the status pane instead of escaping the handler.
    */
   private void mnuSaveCCDToFileActionPerformed ( ActionEvent evt )
    { try
       { CCD_Utilities.saveCCDtoFile ();
         log ( "<b>" + CCD_Utilities.cdFileName + "</b> was saved." );
       }
      catch ( IOException ex )
       { Logger.getLogger ( SuperChinDeco.class.getName () ).log ( Level.SEVERE, null, ex );
         log ( "<b>Error</b> while saving " + CCD_Utilities.cdFileName + "!" );
       }
    }
   /**
    * Nothing is read here. After the page opens, the user copies its text and then uses the
    * clipboard load item.
    */
   private void mnuChinDecUrlActionPerformed ( ActionEvent evt )
    { Environment.executeUrl ( "http://commons.wikimedia.org/w/index.php?title=Commons:Chinese_characters_decomposition&action=edit" );
      log ( "<b> WikiCommons page open </b>. Now you can copy its content (CTRL+C)." );
    }
   /**
    * An empty result means no table is loaded, and the handler returns before replacing the log
    * pane. After an IOException the error is shown and the log pane is kept.
    */
   private void mnuCCDStatisticsActionPerformed ( ActionEvent evt )
    { String statistics;
      try
       { statistics = CCD_Utilities.getCCDStatistics ();
         if ( statistics.isEmpty () )
          { log ( "<b>Warning</b>: You must store CCD into memory before." );
            return;
         }
         log ( "Statistics ready. A file has been saved: " + CCD_Utilities.cdFileName + ".csv" );
       }
      catch ( IOException ex )
       { Logger.getLogger ( SuperChinDeco.class.getName () ).log ( Level.SEVERE, null, ex );
         log ( "<b>Error</b> while computing CCD statistics!" );
         return;
       }
      // The statistics text already has a <BR /> after each newline, so every newline here becomes
      // a second break, which leaves a blank line between entries.
      memLog.setText ( statistics.replace ( "\n", "<BR />" ) );
    }
   /**
    * Restores the help text that the statistics and clipboard handlers may have replaced in the
    * log pane.
    */
   private void mnuHelpActionPerformed ( ActionEvent evt )
    { memLog.setText ( help );
    }
   /**
    * Closes this frame through dispose rather than through the EXIT_ON_CLOSE path.
    */
   private void mnuExitActionPerformed ( ActionEvent evt )
    { dispose ();
    }
   private void mnuClipStatisticsActionPerformed ( ActionEvent evt )
    { String result = CCD_Utilities.getClipStatistics ();
      if ( result.isEmpty () )
       { log ( "<b>Warning</b>: You must store CCD into memory before." );
       }
      else
       { memLog.setText ( result );
       }
    }
   /**
    * Success is judged only by whether the shared table is non-null after the load. A failed
    * reload sets it back to null, and the menu label turns back to red.
    */
   private void mnuLoadCCDFromClipboardActionPerformed ( ActionEvent evt )
    { CCD_Utilities.loadCCDFromClipboard ();
      if ( CCD_Utilities.CCD!=null )
       { mnuCCD.setText ( "CCD Loaded" );
         mnuCCD.setForeground ( new Color ( 0, 155, 0 ) );
         log ( "Clipboard has been loaded successfully.");
       }
      else
       { mnuCCD.setText ( "CCD (not yet in memory)" );
         mnuCCD.setForeground ( new Color ( 255, 0, 51 ) );
         log ( "<b>Error</b> while loading CCD from clipboard!" );
       }
    }
   /**
    * The frame is passed on as the parent argument of the resource lookup. On failure only the
    * status message changes, and the menu label keeps its previous text and colour.
    */
   private void mnuLoadCCDFromResourcesActionPerformed ( ActionEvent evt )
    { CCD_Utilities.loadCCDFromResource ( this );
      if ( CCD_Utilities.CCD!=null )
       { mnuCCD.setText ( "CCD Loaded" );
         mnuCCD.setForeground ( new Color ( 0, 155, 0 ) );
         log ( "Resource has been loaded successfully.");
       }
      else
       { log ( "<b>Error</b> while loading CCD from resource!" );
       }
    }
   private void mnuSaveClipboardToFileActionPerformed ( ActionEvent evt )
    { try
       { CharMap.saveClipboardToFile ();
         log ( "<b>Clipboard saved </b> into the file <i>clip.ut8</i>!" );
       }
      catch ( IOException ex )
       { Logger.getLogger ( SuperChinDeco.class.getName () ).log ( Level.SEVERE, null, ex );
         log ( "<b>Error</b> while saving the clipboard into the file <i>clip.ut8</i>!" );
       }
    }
   /**
    * This handler and the next two only open an external page or mail client and log a line; no
    * table or menu state changes.
    */
   private void mnuInfodevActionPerformed ( ActionEvent evt )
    { Environment.executeUrl ( "http://sample-studio.example" );
      log ( "Opening <b>Sample Studio</b> Website." );
    }
   private void mnuContactMeActionPerformed ( ActionEvent evt )
    { Environment.executeUrl ( "mailto:author@mail.example" );
      log ( "<b>Contacting the author:</b> author@mail.example" );
    }
   private void mnuDonationActionPerformed ( ActionEvent evt )
    { Environment.executeUrl ( "https://www.paypal.com/cgi-bin/webscr?cmd=_donations&business=PAYPAL_BUTTON_ID&lc=IT&item_name=Sample%20Studio&item_number=CDT&currency_code=EUR&bn=PP%2dDonationsBF%3abtn_donateCC_LG%2egif%3aNonHosted" );
      log ( "<b>Really?</b> You'll possibly be the first one." );
    }
   /**
    * The frame is created inside invokeLater, so all Swing construction runs on the event dispatch
    * thread.
    */
   public static void main ( String args[] )
    { java.awt.EventQueue.invokeLater
       ( new Runnable ()
          { public void run ()
             { new SuperChinDeco ().setVisible ( true );
             }
          }
       );
    }
   /**
    * Replaces the whole content of the status pane, so only the latest message stays visible.
    */
   private void log ( String message )
    { edtStatus.setText ( message );
    }
    /**
     * Status line at the bottom, written only through log.
     */
    private javax.swing.JTextPane edtStatus;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    /**
     * Larger upper pane showing help, statistics or clipboard counts; each handler that writes it
     * replaces its content.
     */
    private javax.swing.JEditorPane memLog;
    private javax.swing.JMenuBar mnuBar;
    /**
     * Its label and colour report whether the last load left CCD_Utilities.CCD holding a table.
     */
    private javax.swing.JMenu mnuCCD;
    private javax.swing.JMenuItem mnuCCDStatistics;
    private javax.swing.JMenuItem mnuChinDecUrl;
    private javax.swing.JMenuItem mnuClipStatistics;
    private javax.swing.JMenuItem mnuContactMe;
    private javax.swing.JMenu mnuContacts;
    private javax.swing.JMenuItem mnuDonation;
    private javax.swing.JMenuItem mnuExit;
    private javax.swing.JMenu mnuFile;
    private javax.swing.JMenuItem mnuHelp;
    private javax.swing.JMenuItem mnuInfodev;
    private javax.swing.JMenuItem mnuLoadCCDFromClipboard;
    private javax.swing.JMenuItem mnuLoadCCDFromResources;
    private javax.swing.JMenuItem mnuSaveCCDToFile;
    private javax.swing.JMenuItem mnuSaveClipboardToFile;
    private javax.swing.JMenu mnuTools;
 }
