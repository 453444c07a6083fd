/*
 * Gives typed access to every view of the case prize popup. inflate creates the tree, and bind
 * looks up all sixty-one children by id in sorted id order. bind stops at the first absent child
 * with a NullPointerException that names it; otherwise the private constructor stores every view
 * in a final field around the ConstraintLayout root. The slot views are separate fields, not
 * arrays, so code that fills slot n must pick the field by name, for example x5Prize3Img for the
 * third slot of the x5 group.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

/**
 * Handles to R.layout.donate_case_prize, the won-prizes popup: the header texts, one prize group
 * per multiplier (x1 is a single slot) with a container, picture and title per slot, and the get
 * and sell buttons. All of them are required.
 */
public final class DonateCasePrizeBinding implements ViewBinding {
  /**
   * The popup's top view, private and exposed only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the get prefix, this is a field holding a TextView, not an accessor method. Like every
   * field here, it only holds the reference, and the binding attaches no listeners.
   */
  @NonNull
  public final TextView getPrizeBtn;

  /**
   * Plain TextView handle. Whatever text it shows is set by the code that uses the binding.
   */
  @NonNull
  public final TextView multiplyText;

  @NonNull
  public final TextView openedTextName;

  /**
   * Second action button. Like getPrizeBtn, it is a TextView, not a Button.
   */
  @NonNull
  public final TextView sellPrizeBtn;

  /**
   * The x10 fields begin with slot 10 because they follow the sorted ids. x10_prize10_container
   * sorts before x10_prize1_container, since '0' comes before '_' in character order.
   */
  @NonNull
  public final LinearLayout x10Prize10Container;

  /**
   * Each slot has three views: a LinearLayout container, an ImageView for the picture and a
   * TextView for the title.
   */
  @NonNull
  public final ImageView x10Prize10Img;

  @NonNull
  public final TextView x10Prize10Title;

  /**
   * Slot 1 of the x10 group. Slots 1 to 9 follow in numeric order, each as a container, image and
   * title.
   */
  @NonNull
  public final LinearLayout x10Prize1Container;

  @NonNull
  public final ImageView x10Prize1Img;

  @NonNull
  public final TextView x10Prize1Title;

  @NonNull
  public final LinearLayout x10Prize2Container;

  @NonNull
  public final ImageView x10Prize2Img;

  @NonNull
  public final TextView x10Prize2Title;

  @NonNull
  public final LinearLayout x10Prize3Container;

  @NonNull
  public final ImageView x10Prize3Img;

  @NonNull
  public final TextView x10Prize3Title;

  @NonNull
  public final LinearLayout x10Prize4Container;

  @NonNull
  public final ImageView x10Prize4Img;

  @NonNull
  public final TextView x10Prize4Title;

  @NonNull
  public final LinearLayout x10Prize5Container;

  @NonNull
  public final ImageView x10Prize5Img;

  @NonNull
  public final TextView x10Prize5Title;

  @NonNull
  public final LinearLayout x10Prize6Container;

  @NonNull
  public final ImageView x10Prize6Img;

  @NonNull
  public final TextView x10Prize6Title;

  @NonNull
  public final LinearLayout x10Prize7Container;

  @NonNull
  public final ImageView x10Prize7Img;

  @NonNull
  public final TextView x10Prize7Title;

  @NonNull
  public final LinearLayout x10Prize8Container;

  @NonNull
  public final ImageView x10Prize8Img;

  @NonNull
  public final TextView x10Prize8Title;

  /**
   * Slot 9 closes the ten x10 slots, which makes thirty x10 slot views in all.
   */
  @NonNull
  public final LinearLayout x10Prize9Container;

  @NonNull
  public final ImageView x10Prize9Img;

  @NonNull
  public final TextView x10Prize9Title;

  /**
   * The LinearLayout holding the x10 slots. The x2 and x5 groups have matching holders, but the x1
   * slot has only its own container and no group field.
   */
  @NonNull
  public final LinearLayout x10Prizes;

  /**
   * The x1 fields come after all x10 fields. Comparing x10_ with x1_, '0' sorts before '_', so the
   * ten-slot group comes first.
   */
  @NonNull
  public final LinearLayout x1Prize1Container;

  @NonNull
  public final ImageView x1Prize1Img;

  @NonNull
  public final TextView x1Prize1Title;

  /**
   * First of the two x2 slots. Together with the holder below, the x2 group is seven fields.
   */
  @NonNull
  public final LinearLayout x2Prize1Container;

  @NonNull
  public final ImageView x2Prize1Img;

  @NonNull
  public final TextView x2Prize1Title;

  @NonNull
  public final LinearLayout x2Prize2Container;

  @NonNull
  public final ImageView x2Prize2Img;

  @NonNull
  public final TextView x2Prize2Title;

  /**
   * Declared after both x2 slots because x2_prizes sorts after x2_prize2_..., since 's' comes
   * after '2'.
   */
  @NonNull
  public final LinearLayout x2Prizes;

  /**
   * First of five x5 slots, making fifteen slot views plus the x5Prizes holder.
   */
  @NonNull
  public final LinearLayout x5Prize1Container;

  @NonNull
  public final ImageView x5Prize1Img;

  @NonNull
  public final TextView x5Prize1Title;

  @NonNull
  public final LinearLayout x5Prize2Container;

  @NonNull
  public final ImageView x5Prize2Img;

  @NonNull
  public final TextView x5Prize2Title;

  @NonNull
  public final LinearLayout x5Prize3Container;

  @NonNull
  public final ImageView x5Prize3Img;

  @NonNull
  public final TextView x5Prize3Title;

  @NonNull
  public final LinearLayout x5Prize4Container;

  @NonNull
  public final ImageView x5Prize4Img;

  @NonNull
  public final TextView x5Prize4Title;

  @NonNull
  public final LinearLayout x5Prize5Container;

  @NonNull
  public final ImageView x5Prize5Img;

  @NonNull
  public final TextView x5Prize5Title;

  /**
   * The last field: x5_prizes is the final id in sorted order.
   */
  @NonNull
  public final LinearLayout x5Prizes;

  /**
   * Private, with one parameter per field, 62 in all counting the root, in the same order as the
   * fields. bind is its only caller and passes arguments by position. Many neighbouring parameters
   * share a type, so a swapped pair would compile and silently mis-wire two slots. Adding or
   * reordering a view means changing the field, this parameter list, the assignment and the call
   * in bind together.
   */
  private DonateCasePrizeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView getPrizeBtn, @NonNull TextView multiplyText, @NonNull TextView openedTextName, @NonNull TextView sellPrizeBtn, @NonNull LinearLayout x10Prize10Container, @NonNull ImageView x10Prize10Img, @NonNull TextView x10Prize10Title, @NonNull LinearLayout x10Prize1Container, @NonNull ImageView x10Prize1Img, @NonNull TextView x10Prize1Title, @NonNull LinearLayout x10Prize2Container, @NonNull ImageView x10Prize2Img, @NonNull TextView x10Prize2Title, @NonNull LinearLayout x10Prize3Container, @NonNull ImageView x10Prize3Img, @NonNull TextView x10Prize3Title, @NonNull LinearLayout x10Prize4Container, @NonNull ImageView x10Prize4Img, @NonNull TextView x10Prize4Title, @NonNull LinearLayout x10Prize5Container, @NonNull ImageView x10Prize5Img, @NonNull TextView x10Prize5Title, @NonNull LinearLayout x10Prize6Container, @NonNull ImageView x10Prize6Img, @NonNull TextView x10Prize6Title, @NonNull LinearLayout x10Prize7Container, @NonNull ImageView x10Prize7Img, @NonNull TextView x10Prize7Title, @NonNull LinearLayout x10Prize8Container, @NonNull ImageView x10Prize8Img, @NonNull TextView x10Prize8Title, @NonNull LinearLayout x10Prize9Container, @NonNull ImageView x10Prize9Img, @NonNull TextView x10Prize9Title, @NonNull LinearLayout x10Prizes, @NonNull LinearLayout x1Prize1Container, @NonNull ImageView x1Prize1Img, @NonNull TextView x1Prize1Title, @NonNull LinearLayout x2Prize1Container, @NonNull ImageView x2Prize1Img, @NonNull TextView x2Prize1Title, @NonNull LinearLayout x2Prize2Container, @NonNull ImageView x2Prize2Img, @NonNull TextView x2Prize2Title, @NonNull LinearLayout x2Prizes, @NonNull LinearLayout x5Prize1Container, @NonNull ImageView x5Prize1Img, @NonNull TextView x5Prize1Title, @NonNull LinearLayout x5Prize2Container, @NonNull ImageView x5Prize2Img, @NonNull TextView x5Prize2Title, @NonNull LinearLayout x5Prize3Container, @NonNull ImageView x5Prize3Img, @NonNull TextView x5Prize3Title, @NonNull LinearLayout x5Prize4Container, @NonNull ImageView x5Prize4Img, @NonNull TextView x5Prize4Title, @NonNull LinearLayout x5Prize5Container, @NonNull ImageView x5Prize5Img, @NonNull TextView x5Prize5Title, @NonNull LinearLayout x5Prizes) {
    // Each assignment stores the reference itself, so the binding and the inflated tree share the
    // same view objects.
    this.rootView = rootView;
    this.getPrizeBtn = getPrizeBtn;
    this.multiplyText = multiplyText;
    this.openedTextName = openedTextName;
    this.sellPrizeBtn = sellPrizeBtn;
    // The assignments mirror the sorted field order, so slot 10 of the x10 group is stored before
    // slot 1 here as well.
    this.x10Prize10Container = x10Prize10Container;
    this.x10Prize10Img = x10Prize10Img;
    this.x10Prize10Title = x10Prize10Title;
    this.x10Prize1Container = x10Prize1Container;
    this.x10Prize1Img = x10Prize1Img;
    this.x10Prize1Title = x10Prize1Title;
    this.x10Prize2Container = x10Prize2Container;
    this.x10Prize2Img = x10Prize2Img;
    this.x10Prize2Title = x10Prize2Title;
    this.x10Prize3Container = x10Prize3Container;
    this.x10Prize3Img = x10Prize3Img;
    this.x10Prize3Title = x10Prize3Title;
    this.x10Prize4Container = x10Prize4Container;
    this.x10Prize4Img = x10Prize4Img;
    this.x10Prize4Title = x10Prize4Title;
    this.x10Prize5Container = x10Prize5Container;
    this.x10Prize5Img = x10Prize5Img;
    this.x10Prize5Title = x10Prize5Title;
    this.x10Prize6Container = x10Prize6Container;
    this.x10Prize6Img = x10Prize6Img;
    this.x10Prize6Title = x10Prize6Title;
    this.x10Prize7Container = x10Prize7Container;
    this.x10Prize7Img = x10Prize7Img;
    this.x10Prize7Title = x10Prize7Title;
    this.x10Prize8Container = x10Prize8Container;
    this.x10Prize8Img = x10Prize8Img;
    this.x10Prize8Title = x10Prize8Title;
    this.x10Prize9Container = x10Prize9Container;
    this.x10Prize9Img = x10Prize9Img;
    this.x10Prize9Title = x10Prize9Title;
    // x10Prizes is assigned after its thirty slot views, matching its sorted position.
    this.x10Prizes = x10Prizes;
    // The single x1 slot sits between the x10 and x2 groups.
    this.x1Prize1Container = x1Prize1Container;
    this.x1Prize1Img = x1Prize1Img;
    this.x1Prize1Title = x1Prize1Title;
    this.x2Prize1Container = x2Prize1Container;
    this.x2Prize1Img = x2Prize1Img;
    this.x2Prize1Title = x2Prize1Title;
    this.x2Prize2Container = x2Prize2Container;
    this.x2Prize2Img = x2Prize2Img;
    this.x2Prize2Title = x2Prize2Title;
    this.x2Prizes = x2Prizes;
    this.x5Prize1Container = x5Prize1Container;
    this.x5Prize1Img = x5Prize1Img;
    this.x5Prize1Title = x5Prize1Title;
    this.x5Prize2Container = x5Prize2Container;
    this.x5Prize2Img = x5Prize2Img;
    this.x5Prize2Title = x5Prize2Title;
    this.x5Prize3Container = x5Prize3Container;
    this.x5Prize3Img = x5Prize3Img;
    this.x5Prize3Title = x5Prize3Title;
    this.x5Prize4Container = x5Prize4Container;
    this.x5Prize4Img = x5Prize4Img;
    this.x5Prize4Title = x5Prize4Title;
    this.x5Prize5Container = x5Prize5Container;
    this.x5Prize5Img = x5Prize5Img;
    this.x5Prize5Title = x5Prize5Title;
    // After this line every field is set, so a returned binding never has a null view.
    this.x5Prizes = x5Prizes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout the popup was bound from. This is the view to add to or remove
    // from a container.
    return rootView;
  }

  @NonNull
  public static DonateCasePrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the popup's root has no container layout params until it is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonateCasePrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. Passing the parent only lets the inflater build matching layout
    // params.
    View root = inflater.inflate(R.layout.donate_case_prize, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, after inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonateCasePrizeBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up. When a lookup fails, the break leaves it naming that
    // view for the message after the block.
    int id;
    missingId: {
      // The header and button ids are checked first because get_, multiply_, opened_ and sell_ all
      // sort before x. A popup missing both sell_prize_btn and x1_prize1_img reports
      // sell_prize_btn.
      id = R.id.get_prize_btn;
      TextView getPrizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (getPrizeBtn == null) {
        break missingId;
      }

      id = R.id.multiply_text;
      TextView multiplyText = ViewBindings.findChildViewById(rootView, id);
      if (multiplyText == null) {
        break missingId;
      }

      id = R.id.opened_text_name;
      TextView openedTextName = ViewBindings.findChildViewById(rootView, id);
      if (openedTextName == null) {
        break missingId;
      }

      id = R.id.sell_prize_btn;
      TextView sellPrizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (sellPrizeBtn == null) {
        break missingId;
      }

      // From here the x10 group is checked with slot 10 first, then slots 1 to 9, three lookups
      // per slot. A failure in slot 10 is reported before any failure in slot 1.
      id = R.id.x10_prize10_container;
      LinearLayout x10Prize10Container = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize10Container == null) {
        break missingId;
      }

      id = R.id.x10_prize10_img;
      ImageView x10Prize10Img = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize10Img == null) {
        break missingId;
      }

      id = R.id.x10_prize10_title;
      TextView x10Prize10Title = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize10Title == null) {
        break missingId;
      }

      // Slot 1 of x10: container, image and title, in that order, as in every slot.
      id = R.id.x10_prize1_container;
      LinearLayout x10Prize1Container = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize1Container == null) {
        break missingId;
      }

      id = R.id.x10_prize1_img;
      ImageView x10Prize1Img = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize1Img == null) {
        break missingId;
      }

      id = R.id.x10_prize1_title;
      TextView x10Prize1Title = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize1Title == null) {
        break missingId;
      }

      id = R.id.x10_prize2_container;
      LinearLayout x10Prize2Container = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize2Container == null) {
        break missingId;
      }

      id = R.id.x10_prize2_img;
      ImageView x10Prize2Img = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize2Img == null) {
        break missingId;
      }

      id = R.id.x10_prize2_title;
      TextView x10Prize2Title = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize2Title == null) {
        break missingId;
      }

      id = R.id.x10_prize3_container;
      LinearLayout x10Prize3Container = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize3Container == null) {
        break missingId;
      }

      id = R.id.x10_prize3_img;
      ImageView x10Prize3Img = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize3Img == null) {
        break missingId;
      }

      id = R.id.x10_prize3_title;
      TextView x10Prize3Title = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize3Title == null) {
        break missingId;
      }

      id = R.id.x10_prize4_container;
      LinearLayout x10Prize4Container = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize4Container == null) {
        break missingId;
      }

      id = R.id.x10_prize4_img;
      ImageView x10Prize4Img = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize4Img == null) {
        break missingId;
      }

      id = R.id.x10_prize4_title;
      TextView x10Prize4Title = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize4Title == null) {
        break missingId;
      }

      id = R.id.x10_prize5_container;
      LinearLayout x10Prize5Container = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize5Container == null) {
        break missingId;
      }

      id = R.id.x10_prize5_img;
      ImageView x10Prize5Img = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize5Img == null) {
        break missingId;
      }

      id = R.id.x10_prize5_title;
      TextView x10Prize5Title = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize5Title == null) {
        break missingId;
      }

      id = R.id.x10_prize6_container;
      LinearLayout x10Prize6Container = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize6Container == null) {
        break missingId;
      }

      id = R.id.x10_prize6_img;
      ImageView x10Prize6Img = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize6Img == null) {
        break missingId;
      }

      id = R.id.x10_prize6_title;
      TextView x10Prize6Title = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize6Title == null) {
        break missingId;
      }

      id = R.id.x10_prize7_container;
      LinearLayout x10Prize7Container = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize7Container == null) {
        break missingId;
      }

      id = R.id.x10_prize7_img;
      ImageView x10Prize7Img = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize7Img == null) {
        break missingId;
      }

      id = R.id.x10_prize7_title;
      TextView x10Prize7Title = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize7Title == null) {
        break missingId;
      }

      id = R.id.x10_prize8_container;
      LinearLayout x10Prize8Container = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize8Container == null) {
        break missingId;
      }

      id = R.id.x10_prize8_img;
      ImageView x10Prize8Img = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize8Img == null) {
        break missingId;
      }

      id = R.id.x10_prize8_title;
      TextView x10Prize8Title = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize8Title == null) {
        break missingId;
      }

      id = R.id.x10_prize9_container;
      LinearLayout x10Prize9Container = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize9Container == null) {
        break missingId;
      }

      id = R.id.x10_prize9_img;
      ImageView x10Prize9Img = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize9Img == null) {
        break missingId;
      }

      id = R.id.x10_prize9_title;
      TextView x10Prize9Title = ViewBindings.findChildViewById(rootView, id);
      if (x10Prize9Title == null) {
        break missingId;
      }

      // The group holder is checked after all thirty of its slot views. A layout lacking both
      // x10_prize9_title and x10_prizes reports the title.
      id = R.id.x10_prizes;
      LinearLayout x10Prizes = ViewBindings.findChildViewById(rootView, id);
      if (x10Prizes == null) {
        break missingId;
      }

      // The x1 slot is three lookups, with no holder check after it.
      id = R.id.x1_prize1_container;
      LinearLayout x1Prize1Container = ViewBindings.findChildViewById(rootView, id);
      if (x1Prize1Container == null) {
        break missingId;
      }

      id = R.id.x1_prize1_img;
      ImageView x1Prize1Img = ViewBindings.findChildViewById(rootView, id);
      if (x1Prize1Img == null) {
        break missingId;
      }

      id = R.id.x1_prize1_title;
      TextView x1Prize1Title = ViewBindings.findChildViewById(rootView, id);
      if (x1Prize1Title == null) {
        break missingId;
      }

      // The x2 group: two slots, then the x2_prizes holder.
      id = R.id.x2_prize1_container;
      LinearLayout x2Prize1Container = ViewBindings.findChildViewById(rootView, id);
      if (x2Prize1Container == null) {
        break missingId;
      }

      id = R.id.x2_prize1_img;
      ImageView x2Prize1Img = ViewBindings.findChildViewById(rootView, id);
      if (x2Prize1Img == null) {
        break missingId;
      }

      id = R.id.x2_prize1_title;
      TextView x2Prize1Title = ViewBindings.findChildViewById(rootView, id);
      if (x2Prize1Title == null) {
        break missingId;
      }

      id = R.id.x2_prize2_container;
      LinearLayout x2Prize2Container = ViewBindings.findChildViewById(rootView, id);
      if (x2Prize2Container == null) {
        break missingId;
      }

      id = R.id.x2_prize2_img;
      ImageView x2Prize2Img = ViewBindings.findChildViewById(rootView, id);
      if (x2Prize2Img == null) {
        break missingId;
      }

      id = R.id.x2_prize2_title;
      TextView x2Prize2Title = ViewBindings.findChildViewById(rootView, id);
      if (x2Prize2Title == null) {
        break missingId;
      }

      // Checked after both x2 slots, so with x2_prize2_img also missing, that image is the one
      // reported.
      id = R.id.x2_prizes;
      LinearLayout x2Prizes = ViewBindings.findChildViewById(rootView, id);
      if (x2Prizes == null) {
        break missingId;
      }

      // The x5 group begins: fifteen slot lookups, then its holder.
      id = R.id.x5_prize1_container;
      LinearLayout x5Prize1Container = ViewBindings.findChildViewById(rootView, id);
      if (x5Prize1Container == null) {
        break missingId;
      }

      id = R.id.x5_prize1_img;
      ImageView x5Prize1Img = ViewBindings.findChildViewById(rootView, id);
      if (x5Prize1Img == null) {
        break missingId;
      }

      id = R.id.x5_prize1_title;
      TextView x5Prize1Title = ViewBindings.findChildViewById(rootView, id);
      if (x5Prize1Title == null) {
        break missingId;
      }

      id = R.id.x5_prize2_container;
      LinearLayout x5Prize2Container = ViewBindings.findChildViewById(rootView, id);
      if (x5Prize2Container == null) {
        break missingId;
      }

      id = R.id.x5_prize2_img;
      ImageView x5Prize2Img = ViewBindings.findChildViewById(rootView, id);
      if (x5Prize2Img == null) {
        break missingId;
      }

      id = R.id.x5_prize2_title;
      TextView x5Prize2Title = ViewBindings.findChildViewById(rootView, id);
      if (x5Prize2Title == null) {
        break missingId;
      }

      id = R.id.x5_prize3_container;
      LinearLayout x5Prize3Container = ViewBindings.findChildViewById(rootView, id);
      if (x5Prize3Container == null) {
        break missingId;
      }

      id = R.id.x5_prize3_img;
      ImageView x5Prize3Img = ViewBindings.findChildViewById(rootView, id);
      if (x5Prize3Img == null) {
        break missingId;
      }

      id = R.id.x5_prize3_title;
      TextView x5Prize3Title = ViewBindings.findChildViewById(rootView, id);
      if (x5Prize3Title == null) {
        break missingId;
      }

      id = R.id.x5_prize4_container;
      LinearLayout x5Prize4Container = ViewBindings.findChildViewById(rootView, id);
      if (x5Prize4Container == null) {
        break missingId;
      }

      id = R.id.x5_prize4_img;
      ImageView x5Prize4Img = ViewBindings.findChildViewById(rootView, id);
      if (x5Prize4Img == null) {
        break missingId;
      }

      id = R.id.x5_prize4_title;
      TextView x5Prize4Title = ViewBindings.findChildViewById(rootView, id);
      if (x5Prize4Title == null) {
        break missingId;
      }

      id = R.id.x5_prize5_container;
      LinearLayout x5Prize5Container = ViewBindings.findChildViewById(rootView, id);
      if (x5Prize5Container == null) {
        break missingId;
      }

      id = R.id.x5_prize5_img;
      ImageView x5Prize5Img = ViewBindings.findChildViewById(rootView, id);
      if (x5Prize5Img == null) {
        break missingId;
      }

      id = R.id.x5_prize5_title;
      TextView x5Prize5Title = ViewBindings.findChildViewById(rootView, id);
      if (x5Prize5Title == null) {
        break missingId;
      }

      // x5_prizes is the last of the sixty-one lookups. Getting past it means every required view
      // was found.
      id = R.id.x5_prizes;
      LinearLayout x5Prizes = ViewBindings.findChildViewById(rootView, id);
      if (x5Prizes == null) {
        break missingId;
      }

      // Arguments go in constructor order. The cast needs a ConstraintLayout root and throws a
      // ClassCastException otherwise, even though every lookup has passed.
      return new DonateCasePrizeBinding((ConstraintLayout) rootView, getPrizeBtn, multiplyText, openedTextName, sellPrizeBtn, x10Prize10Container, x10Prize10Img, x10Prize10Title, x10Prize1Container, x10Prize1Img, x10Prize1Title, x10Prize2Container, x10Prize2Img, x10Prize2Title, x10Prize3Container, x10Prize3Img, x10Prize3Title, x10Prize4Container, x10Prize4Img, x10Prize4Title, x10Prize5Container, x10Prize5Img, x10Prize5Title, x10Prize6Container, x10Prize6Img, x10Prize6Title, x10Prize7Container, x10Prize7Img, x10Prize7Title, x10Prize8Container, x10Prize8Img, x10Prize8Title, x10Prize9Container, x10Prize9Img, x10Prize9Title, x10Prizes, x1Prize1Container, x1Prize1Img, x1Prize1Title, x2Prize1Container, x2Prize1Img, x2Prize1Title, x2Prize2Container, x2Prize2Img, x2Prize2Title, x2Prizes, x5Prize1Container, x5Prize1Img, x5Prize1Title, x5Prize2Container, x5Prize2Img, x5Prize2Title, x5Prize3Container, x5Prize3Img, x5Prize3Title, x5Prize4Container, x5Prize4Img, x5Prize4Title, x5Prize5Container, x5Prize5Img, x5Prize5Title, x5Prizes);
    }
    // Reached only through a break. getResourceName turns the stored id into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying that name, and no partly
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
