/*
 * Builds the sling's portal screen from a SlingItem and its SlingData: a column of saved-location
 * buttons that spawn or delete, a form of name, X, Y, Z and dimension fields with Save and Create
 * buttons, and three cycle buttons that bind saved locations to hotkey slots. Every edit mutates
 * the shared SlingData in place and passes it to the item through SaveSlingData, then RebuildGUI
 * clears the widgets and lays them out again. Spawning goes through the item's
 * SendSpawnPortalRequest and then closes the screen.
 */
package mitenex.sling.Screen;

import java.util.UUID;

import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5676;

import mitenex.sling.Client.ClientCache;
import mitenex.sling.Item.SlingItem;
import mitenex.sling.PortalManager.PortalLocation;
import mitenex.sling.PortalManager.SlingData;

public class PortalGUIScreen extends class_437 {
   /**
    * Origin for every widget, set in init to a quarter of the screen size; for an 800x480 screen
    * it is (200, 120).
    */
   private int left;
    private int top;
    private class_342 nameBox;
    private class_342 XInput;
    private class_342 YInput;
    private class_342 ZInput;
    private class_5676<String> DimInput;

    private String SelectedDimension;
    private SlingItem Sling;
    private SlingData Slingdata;
    public PortalGUIScreen(SlingItem item,SlingData data){
        super(class_2561.method_43470("Sling"));
        Sling = item;
        Slingdata = data;

    }
    /**
     * left and top must be set before BuildGUI, because every widget position is computed from
     * them.
     */
    @Override
    protected void method_25426() {
        super.method_25426();
        this.left =  this.field_22789 /4;
        this.top = this.field_22790 /4;
        BuildGUI();

    }
    private int Left(){
        return this.field_22789 /4;
    }
    private int Top(){
        return this.field_22790 /4;
    }

    public boolean method_25421() {return false;}


    //Button ACTIONS
    private void saveLocation(){
    }
   //Create Widgets
    private void CreateSideSection(){
        // Without SlingData no saved-location buttons are built.
        if(Slingdata == null)return;

        int savedlocations = Slingdata.SavedLocations.size();
        int margin = 30;
        // The loop stops at the smaller of MAX_SAVEDLOCATIONS and the list size; with 3 saved and
        // a larger cap it runs for i = 0, 1, 2, placing rows 30 apart at top, top+30 and top+60.
        for (int i = 0; i < SlingData.MAX_SAVEDLOCATIONS; i++) {
            if(i > savedlocations - 1 )break;
            PortalLocation location = Slingdata.SavedLocations.get(i);
            // The name button is 80 wide at left, and the "-" button is 20 wide at left-20, so it
            // sits flush against its left edge.
            this.method_37063(class_4185.method_46430(class_2561.method_43470(location.Name),button -> SignalCreatePortal(location))
                    .method_46434(this.left,this.top + (i*margin),80,20)
                    .method_46431());
            this.method_37063(class_4185.method_46430(class_2561.method_43470("-"),button -> DeleteSavedLocation(location))
                    .method_46434(this.left -20 ,this.top + (i*margin),20,20)
                    .method_46431());

        }
    }
    //For viewing and creating new locations
    private void CreatePortalForm(){

        // Admits an optional minus, digits and one optional dot with digits, including the empty
        // string and partial forms like "-", so typing is not blocked mid-number.
        String numberfilter = "-?\\d*(\\.\\d*)?";
        class_241 btnSize = new class_241(80,20);
        class_241 InputBtnSpacing = new class_241(30,30);
         // With an 80x20 size and 30 spacing, the name box is at (left+160, top+30), and X, Y, Z
         // share row top+60 at left+160, +240 and +320, each 80 apart so they touch.
         nameBox = new class_342(this.field_22793, this.left + (int)(btnSize.field_1343 * 2), this.top + (int)(InputBtnSpacing.field_1342), (int)btnSize.field_1343, (int)btnSize.field_1342,class_2561.method_43470("Name"));
         XInput = new class_342(this.field_22793, this.left + (int)(btnSize.field_1343 * 2), this.top + (int)(InputBtnSpacing.field_1342 * 2), (int)btnSize.field_1343, (int)btnSize.field_1342,class_2561.method_43470("X"));
         YInput = new class_342(this.field_22793, this.left + (int)(btnSize.field_1343 * 3), this.top + (int)(InputBtnSpacing.field_1342 * 2), (int)btnSize.field_1343, (int)btnSize.field_1342,class_2561.method_43470("Y"));
         ZInput = new class_342(this.field_22793, this.left + (int)(btnSize.field_1343 * 4), this.top + (int)(InputBtnSpacing.field_1342 * 2), (int)btnSize.field_1343, (int)btnSize.field_1342,class_2561.method_43470("Z"));
         // The dimension selector sits under that row at top+90, 180 wide, cycling over
         // ClientCache.Dimensions.
         DimInput = class_5676.method_32606(class_2561::method_43470)
                 .method_32620(ClientCache.Dimensions)
                 .method_32617(this.left + (int)(btnSize.field_1343 * 2), this.top + (int)(InputBtnSpacing.field_1342 * 2) + 30, (int)btnSize.field_1343 + 100, (int)btnSize.field_1342, class_2561.method_43470("Dimension"),
                 (button,value) -> SelectedDimension = value);

        class_4185 SaveButton = class_4185.method_46430(class_2561.method_43470("Save"),button -> SaveNewLocation())
                .method_46434(this.left + 100, this.top + (int)(InputBtnSpacing.field_1342 * 5), (int)btnSize.field_1343,(int)btnSize.field_1342)
                .method_46431();
        this.method_37063(SaveButton);

        class_4185 CreateButton = class_4185.method_46430(class_2561.method_43470("Create"),button -> CreateImmediatePortal())
                .method_46434(this.left + 200, this.top + (int)(InputBtnSpacing.field_1342 * 5), (int)btnSize.field_1343,(int)btnSize.field_1342)
                .method_46431();
        this.method_37063(CreateButton);
        XInput.method_1890(text -> text.matches(numberfilter));
        YInput.method_1890(text -> text.matches(numberfilter));
        ZInput.method_1890(text -> text.matches(numberfilter));


        this.method_37063(nameBox);
        this.method_37063(DimInput);
        this.method_37063(XInput);
        this.method_37063(YInput);
        this.method_37063(ZInput);


        // Prefill uses the cached location only when one exists, and the name box is never filled.
        if(Slingdata != null && Slingdata.CachedLocation != null){
            PopulatePortalForm();
        }




    }
    //For hotkeys
    private void CreateHotkeySection(){
        // Each slot id is resolved to a location to preselect its button; with no saved locations
        // the section is not built.
        PortalLocation slot1 = Slingdata.GetLocation(Slingdata.Slot1);
        PortalLocation slot2 = Slingdata.GetLocation(Slingdata.Slot2);
        PortalLocation slot3 = Slingdata.GetLocation(Slingdata.Slot3);
        if(Slingdata.SavedLocations.isEmpty()) return;
        // Each button cycles over the saved locations by name; choosing one stores that location's
        // Id in the slot and saves at once, without a rebuild.
        class_5676<PortalLocation> Slot1btn = class_5676.<PortalLocation>method_32606(location -> class_2561.method_43470(location.Name))
                .method_32620(Slingdata.SavedLocations)
                .method_32617(this.left + 100, this.top + 130, 80, 20, class_2561.method_43470("H1"), (button, value) -> {
                    Slingdata.Slot1 = value.Id;
                    SaveSlingData();
                });
        class_5676<PortalLocation> Slot2btn = class_5676.<PortalLocation>method_32606(location -> class_2561.method_43470(location.Name))
                .method_32620(Slingdata.SavedLocations)
                .method_32617(this.left + 200, this.top + 130, 80, 20, class_2561.method_43470("H2"), (button, value) -> {
                    Slingdata.Slot2 = value.Id;
                    SaveSlingData();
                });
        class_5676<PortalLocation> Slot3btn = class_5676.<PortalLocation>method_32606(location -> class_2561.method_43470(location.Name))
                .method_32620(Slingdata.SavedLocations)
                .method_32617(this.left + 300, this.top + 130, 80, 20, class_2561.method_43470("T3"), (button, value) -> {
                    Slingdata.Slot3 = value.Id;
                    SaveSlingData();
                });
        // A slot that resolves to null leaves the button on the builder's default.
        if(slot1 != null) Slot1btn.method_32605(slot1);
        if(slot2 != null) Slot2btn.method_32605(slot2);
        if(slot3 != null) Slot3btn.method_32605(slot3);
        this.method_37063(Slot1btn);
        this.method_37063(Slot2btn);
        this.method_37063(Slot3btn);

    }
    //Functionality
    private PortalLocation GetPortalForm(){
        // Each call makes a new random UUID, so saving the same form twice gives two separate
        // entries. A partial number such as "-" or "." gives null.
        try {
            return new PortalLocation(DimInput.method_32603()
                    , new class_243(Double.parseDouble(XInput.method_1882()), Double.parseDouble(YInput.method_1882()), Double.parseDouble(ZInput.method_1882()))
                    , nameBox.method_1882(), UUID.randomUUID());
        } catch (NumberFormatException e) {
            return null;
        }

    }
    private void SaveNewLocation(){
        // Saving needs all four fields filled, while Create needs only the coordinates.
        if(XInput.method_1882().isEmpty() || YInput.method_1882().isEmpty() || ZInput.method_1882().isEmpty() || nameBox.method_1882().isEmpty()) return;
            PortalLocation newLocation = GetPortalForm();
            if (newLocation == null) return;
            // The rebuild is what adds the new entry to the side column.
            Slingdata.AddLocation(newLocation);
            SaveSlingData();
            RebuildGUI();
    }
    private void SaveSlingData(){
        Sling.SaveSlingData(Slingdata);
    }
    private void CreateImmediatePortal(){
        if(XInput.method_1882().isEmpty() || YInput.method_1882().isEmpty() || ZInput.method_1882().isEmpty()) return;
        PortalLocation location = GetPortalForm();
        if (location == null) return;
        SignalCreatePortal(location);
        CloseGui();
    }
    private void PopulatePortalForm(){
        // String.valueOf writes a double such as 12.5 as "12.5", which matches the number filter
        // already set on these boxes.
        XInput.method_1852(String.valueOf(Slingdata.CachedLocation.Position.field_1352));
        YInput.method_1852(String.valueOf(Slingdata.CachedLocation.Position.field_1351));
        ZInput.method_1852(String.valueOf(Slingdata.CachedLocation.Position.field_1350));
        DimInput.method_32605(Slingdata.CachedLocation.Dimension);
    }
    //Helper functions
        private void BuildGUI(){
            CreateSideSection();
            CreatePortalForm();
            CreateHotkeySection();

        }
    public void RebuildGUI(){
        // Clearing first keeps repeated rebuilds from stacking duplicate widgets.
        this.method_37067();
        BuildGUI();
    }

    private void SignalCreatePortal(PortalLocation location){
          // Used by both the side buttons and Create; the screen closes as soon as the request is
          // sent.
          Sling.SendSpawnPortalRequest(location);
          CloseGui();
    }

    private void DeleteSavedLocation(PortalLocation location){
            // Same persist-then-rebuild order as saving, so the removed entry's buttons disappear.
            Slingdata.RemoveLocation(location);
            SaveSlingData();
            RebuildGUI();
    }
    private void CloseGui(){
        // Setting the current screen to null closes this one, and the null check skips that when
        // no client instance exists.
        class_310 minecraft = class_310.method_1551();
        if(minecraft != null){
            minecraft.method_1507(null);
        }
    }



}
