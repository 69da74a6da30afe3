/*
 * Binds the views of EditArticleActivity's layout into the activity's fields and wires up its
 * toolbar buttons. The constructor looks up a RichEditor, twenty-seven image buttons, a horizontal
 * scroll view and an edit text inside source, and stores each one in the target's field. Every
 * button gets a debouncing listener that forwards to the one shared method target.onViewClicked,
 * which must tell the buttons apart by the view it receives. The binding keeps its own reference
 * to each button so that unbind can detach those listeners after it has cleared the target's
 * fields. unbind works only once; a second call throws.
 */
package com.soltebex.sports_medicine.personal.expert.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Created with one activity and the root view to search. The caller keeps this object as an
 * Unbinder and calls unbind when the views go away, which drops the links between the activity,
 * its views and the click listeners.
 */
public class EditArticleActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value is how unbind detects that it has
   * already run.
   */
  private EditArticleActivity target;

  /**
   * Each viewAction field mirrors the matching target button. unbind sets the target's own fields
   * to null first, and these fields let it still reach each view afterwards to remove its
   * listener.
   */
  private View viewActionUndo;

  private View viewActionRedo;

  private View viewActionBold;

  private View viewActionItalic;

  private View viewActionSubscript;

  private View viewActionSuperscript;

  private View viewActionStrikethrough;

  private View viewActionUnderline;

  private View viewActionHeading1;

  private View viewActionHeading2;

  private View viewActionHeading3;

  private View viewActionHeading4;

  private View viewActionHeading5;

  private View viewActionHeading6;

  private View viewActionTxtColor;

  private View viewActionBgColor;

  private View viewActionIndent;

  private View viewActionOutdent;

  private View viewActionAlignLeft;

  private View viewActionAlignCenter;

  private View viewActionAlignRight;

  private View viewActionInsertBullets;

  private View viewActionInsertNumbers;

  private View viewActionBlockquote;

  private View viewActionInsertImage;

  private View viewActionInsertLink;

  private View viewActionInsertCheckbox;

  /**
   * Each lookup stands on its own. The first view that is missing or has the wrong type throws an
   * IllegalStateException and stops binding, and every field assigned before it stays set on the
   * target.
   */
  public EditArticleActivity_ViewBinding(EditArticleActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every button: each one is found as a plain View, then cast, then
    // remembered, then given its listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. The quoted description is
    // used only in the exception message when R.id.editor is absent or is not a RichEditor.
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'mEditor'", RichEditor.class);
    // findRequiredView throws an IllegalStateException naming both the field and the click method
    // when R.id.action_undo is not under source. A layout that drops this button therefore fails
    // at bind time rather than at the first click.
    view = Utils.findRequiredView(source, R.id.action_undo, "field 'actionUndo' and method 'onViewClicked'");
    // castView checks the found view against ImageButton, so a layout that declares this id as
    // another widget type also throws here.
    target.actionUndo = Utils.castView(view, R.id.action_undo, "field 'actionUndo'", ImageButton.class);
    // Kept so that unbind can detach the listener set on the next step even after
    // target.actionUndo is nulled.
    viewActionUndo = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap produces a single doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the clicked button itself, so onViewClicked has to branch on its id. Every toolbar
        // button bound in this constructor reaches this same method.
        target.onViewClicked(v);
      }
    });
    // Same find, cast, remember and listen pattern as undo. The id, the field and the description
    // string must change together when a button is added or renamed, or the error messages will
    // name the wrong field.
    view = Utils.findRequiredView(source, R.id.action_redo, "field 'actionRedo' and method 'onViewClicked'");
    target.actionRedo = Utils.castView(view, R.id.action_redo, "field 'actionRedo'", ImageButton.class);
    viewActionRedo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text-style buttons follow. Their order here does not change behavior; it only decides
    // which missing view is reported first.
    view = Utils.findRequiredView(source, R.id.action_bold, "field 'actionBold' and method 'onViewClicked'");
    target.actionBold = Utils.castView(view, R.id.action_bold, "field 'actionBold'", ImageButton.class);
    viewActionBold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_italic, "field 'actionItalic' and method 'onViewClicked'");
    target.actionItalic = Utils.castView(view, R.id.action_italic, "field 'actionItalic'", ImageButton.class);
    viewActionItalic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_subscript, "field 'actionSubscript' and method 'onViewClicked'");
    target.actionSubscript = Utils.castView(view, R.id.action_subscript, "field 'actionSubscript'", ImageButton.class);
    viewActionSubscript = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_superscript, "field 'actionSuperscript' and method 'onViewClicked'");
    target.actionSuperscript = Utils.castView(view, R.id.action_superscript, "field 'actionSuperscript'", ImageButton.class);
    viewActionSuperscript = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_strikethrough, "field 'actionStrikethrough' and method 'onViewClicked'");
    target.actionStrikethrough = Utils.castView(view, R.id.action_strikethrough, "field 'actionStrikethrough'", ImageButton.class);
    viewActionStrikethrough = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_underline, "field 'actionUnderline' and method 'onViewClicked'");
    target.actionUnderline = Utils.castView(view, R.id.action_underline, "field 'actionUnderline'", ImageButton.class);
    viewActionUnderline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The six heading buttons are bound one by one with their own ids, yet all share the click
    // handler. The handler, not the binding, tells them apart.
    view = Utils.findRequiredView(source, R.id.action_heading1, "field 'actionHeading1' and method 'onViewClicked'");
    target.actionHeading1 = Utils.castView(view, R.id.action_heading1, "field 'actionHeading1'", ImageButton.class);
    viewActionHeading1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_heading2, "field 'actionHeading2' and method 'onViewClicked'");
    target.actionHeading2 = Utils.castView(view, R.id.action_heading2, "field 'actionHeading2'", ImageButton.class);
    viewActionHeading2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_heading3, "field 'actionHeading3' and method 'onViewClicked'");
    target.actionHeading3 = Utils.castView(view, R.id.action_heading3, "field 'actionHeading3'", ImageButton.class);
    viewActionHeading3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_heading4, "field 'actionHeading4' and method 'onViewClicked'");
    target.actionHeading4 = Utils.castView(view, R.id.action_heading4, "field 'actionHeading4'", ImageButton.class);
    viewActionHeading4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_heading5, "field 'actionHeading5' and method 'onViewClicked'");
    target.actionHeading5 = Utils.castView(view, R.id.action_heading5, "field 'actionHeading5'", ImageButton.class);
    viewActionHeading5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_heading6, "field 'actionHeading6' and method 'onViewClicked'");
    target.actionHeading6 = Utils.castView(view, R.id.action_heading6, "field 'actionHeading6'", ImageButton.class);
    viewActionHeading6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_txt_color, "field 'actionTxtColor' and method 'onViewClicked'");
    target.actionTxtColor = Utils.castView(view, R.id.action_txt_color, "field 'actionTxtColor'", ImageButton.class);
    viewActionTxtColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_bg_color, "field 'actionBgColor' and method 'onViewClicked'");
    target.actionBgColor = Utils.castView(view, R.id.action_bg_color, "field 'actionBgColor'", ImageButton.class);
    viewActionBgColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Indent and outdent also reach onViewClicked. What each one does to the editor is decided
    // there, not in this binding.
    view = Utils.findRequiredView(source, R.id.action_indent, "field 'actionIndent' and method 'onViewClicked'");
    target.actionIndent = Utils.castView(view, R.id.action_indent, "field 'actionIndent'", ImageButton.class);
    viewActionIndent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_outdent, "field 'actionOutdent' and method 'onViewClicked'");
    target.actionOutdent = Utils.castView(view, R.id.action_outdent, "field 'actionOutdent'", ImageButton.class);
    viewActionOutdent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_align_left, "field 'actionAlignLeft' and method 'onViewClicked'");
    target.actionAlignLeft = Utils.castView(view, R.id.action_align_left, "field 'actionAlignLeft'", ImageButton.class);
    viewActionAlignLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_align_center, "field 'actionAlignCenter' and method 'onViewClicked'");
    target.actionAlignCenter = Utils.castView(view, R.id.action_align_center, "field 'actionAlignCenter'", ImageButton.class);
    viewActionAlignCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_align_right, "field 'actionAlignRight' and method 'onViewClicked'");
    target.actionAlignRight = Utils.castView(view, R.id.action_align_right, "field 'actionAlignRight'", ImageButton.class);
    viewActionAlignRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bulleted and numbered list buttons have distinct ids, and both report through onViewClicked.
    view = Utils.findRequiredView(source, R.id.action_insert_bullets, "field 'actionInsertBullets' and method 'onViewClicked'");
    target.actionInsertBullets = Utils.castView(view, R.id.action_insert_bullets, "field 'actionInsertBullets'", ImageButton.class);
    viewActionInsertBullets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_insert_numbers, "field 'actionInsertNumbers' and method 'onViewClicked'");
    target.actionInsertNumbers = Utils.castView(view, R.id.action_insert_numbers, "field 'actionInsertNumbers'", ImageButton.class);
    viewActionInsertNumbers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_blockquote, "field 'actionBlockquote' and method 'onViewClicked'");
    target.actionBlockquote = Utils.castView(view, R.id.action_blockquote, "field 'actionBlockquote'", ImageButton.class);
    viewActionBlockquote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Image, link and checkbox insertion also route only through onViewClicked; no other listener
    // type is registered for them.
    view = Utils.findRequiredView(source, R.id.action_insert_image, "field 'actionInsertImage' and method 'onViewClicked'");
    target.actionInsertImage = Utils.castView(view, R.id.action_insert_image, "field 'actionInsertImage'", ImageButton.class);
    viewActionInsertImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_insert_link, "field 'actionInsertLink' and method 'onViewClicked'");
    target.actionInsertLink = Utils.castView(view, R.id.action_insert_link, "field 'actionInsertLink'", ImageButton.class);
    viewActionInsertLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last button bound. If this lookup throws, every earlier field and listener is already in
    // place, but hsv and etBehind stay unset.
    view = Utils.findRequiredView(source, R.id.action_insert_checkbox, "field 'actionInsertCheckbox' and method 'onViewClicked'");
    target.actionInsertCheckbox = Utils.castView(view, R.id.action_insert_checkbox, "field 'actionInsertCheckbox'", ImageButton.class);
    viewActionInsertCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scroll view and the edit text get fields but no listener, so the binding keeps no
    // reference of its own for them.
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
    target.etBehind = Utils.findRequiredViewAsType(source, R.id.et_behind, "field 'etBehind'", EditText.class);
  }

  /**
   * Clears the target's fields first and then removes every button listener. After that, this
   * binding holds no views and the activity holds no stale ones.
   */
  @Override
  public void unbind() {
    EditArticleActivity target = this.target;
    // A second unbind call ends up here because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because this is nulled before the fields are cleared, a repeated call still reports the
    // bindings as cleared even if a later step threw.
    this.target = null;

    // The fields are cleared through the local copy, since this.target is already null at this
    // point.
    target.mEditor = null;
    target.actionUndo = null;
    target.actionRedo = null;
    target.actionBold = null;
    target.actionItalic = null;
    target.actionSubscript = null;
    target.actionSuperscript = null;
    target.actionStrikethrough = null;
    target.actionUnderline = null;
    target.actionHeading1 = null;
    target.actionHeading2 = null;
    target.actionHeading3 = null;
    target.actionHeading4 = null;
    target.actionHeading5 = null;
    target.actionHeading6 = null;
    target.actionTxtColor = null;
    target.actionBgColor = null;
    target.actionIndent = null;
    target.actionOutdent = null;
    target.actionAlignLeft = null;
    target.actionAlignCenter = null;
    target.actionAlignRight = null;
    target.actionInsertBullets = null;
    target.actionInsertNumbers = null;
    target.actionBlockquote = null;
    target.actionInsertImage = null;
    target.actionInsertLink = null;
    target.actionInsertCheckbox = null;
    target.hsv = null;
    target.etBehind = null;

    // Setting the listener to null drops the anonymous listener, which captures the activity.
    // Without this step the button would keep the activity reachable for as long as the view
    // lives.
    viewActionUndo.setOnClickListener(null);
    viewActionUndo = null;
    viewActionRedo.setOnClickListener(null);
    viewActionRedo = null;
    viewActionBold.setOnClickListener(null);
    viewActionBold = null;
    viewActionItalic.setOnClickListener(null);
    viewActionItalic = null;
    viewActionSubscript.setOnClickListener(null);
    viewActionSubscript = null;
    viewActionSuperscript.setOnClickListener(null);
    viewActionSuperscript = null;
    viewActionStrikethrough.setOnClickListener(null);
    viewActionStrikethrough = null;
    viewActionUnderline.setOnClickListener(null);
    viewActionUnderline = null;
    viewActionHeading1.setOnClickListener(null);
    viewActionHeading1 = null;
    viewActionHeading2.setOnClickListener(null);
    viewActionHeading2 = null;
    viewActionHeading3.setOnClickListener(null);
    viewActionHeading3 = null;
    viewActionHeading4.setOnClickListener(null);
    viewActionHeading4 = null;
    viewActionHeading5.setOnClickListener(null);
    viewActionHeading5 = null;
    viewActionHeading6.setOnClickListener(null);
    viewActionHeading6 = null;
    viewActionTxtColor.setOnClickListener(null);
    viewActionTxtColor = null;
    viewActionBgColor.setOnClickListener(null);
    viewActionBgColor = null;
    viewActionIndent.setOnClickListener(null);
    viewActionIndent = null;
    viewActionOutdent.setOnClickListener(null);
    viewActionOutdent = null;
    viewActionAlignLeft.setOnClickListener(null);
    viewActionAlignLeft = null;
    viewActionAlignCenter.setOnClickListener(null);
    viewActionAlignCenter = null;
    viewActionAlignRight.setOnClickListener(null);
    viewActionAlignRight = null;
    viewActionInsertBullets.setOnClickListener(null);
    viewActionInsertBullets = null;
    viewActionInsertNumbers.setOnClickListener(null);
    viewActionInsertNumbers = null;
    viewActionBlockquote.setOnClickListener(null);
    viewActionBlockquote = null;
    viewActionInsertImage.setOnClickListener(null);
    viewActionInsertImage = null;
    viewActionInsertLink.setOnClickListener(null);
    viewActionInsertLink = null;
    // The checkbox button is the last one bound in the constructor and the last one released here.
    // Keep both sequences in step when buttons change.
    viewActionInsertCheckbox.setOnClickListener(null);
    viewActionInsertCheckbox = null;
  }
}
