package markdown;

import X.a_2;

/**
 * Holds twenty-two shared a_2 instances that are built once when the class is initialized. Every
 * reader gets the same object, so changing one field's argument affects all of its users.
 */
public abstract class ComposableSingletons {
   
   public static final a_2 lambda1;
   
   public static final a_2 lambda2;
   
   public static final a_2 lambda3;
   
   public static final a_2 lambda4;
   
   public static final a_2 lambda5;
   
   public static final a_2 lambda6;
   
   public static final a_2 lambda7;
   
   public static final a_2 lambda8;
   
   public static final a_2 lambda9;
   
   public static final a_2 lambda10;
   
   public static final a_2 lambda11;
   
   public static final a_2 lambda12;
   
   public static final a_2 lambda13;
   
   public static final a_2 lambda14;
   
   public static final a_2 lambda15;
   
   public static final a_2 lambda16;
   
   public static final a_2 lambda17;
   
   public static final a_2 lambda18;
   
   public static final a_2 lambda19;
   
   public static final a_2 lambda20;
   
   public static final a_2 lambda21;
   
   public static final a_2 lambda22;

   // Each singleton wraps one shared renderer instance under its own composable key.
   static {
      // Each entry passes false and its own int key, and no two keys here are the same. Field
      // numbers and renderer numbers do not follow the same order, so match each field to its
      // renderer by reading the line, not by counting.
      lambda1 = new a_2(false, -292072223, ElementRendererSwitch.renderer0);
      lambda2 = new a_2(false, -759213025, ElementRendererSwitch.renderer11);
      lambda3 = new a_2(false, -1142760440, ElementRendererSwitch.renderer15);
      lambda4 = new a_2(false, -506425262, ElementRendererSwitch.renderer16);
      lambda5 = new a_2(false, 948911470, ElementRendererSwitch.renderer17);
      lambda6 = new a_2(false, 233437661, ElementRendererSwitch.renderer18);
      lambda7 = new a_2(false, -1907622657, ElementRendererSwitch.renderer19);
      lambda8 = new a_2(false, -1453598561, ElementRendererSwitch.renderer20);
      lambda9 = new a_2(false, 1937309289, ElementRendererSwitch.renderer21);
      // From here, lambda10 through lambda19 take renderer1 through renderer10, one number behind
      // the field. Earlier fields already took renderer11 and renderer15 to renderer21.
      lambda10 = new a_2(false, -2102941465, ElementRendererSwitch.renderer1);
      lambda11 = new a_2(false, -1848224923, ElementRendererSwitch.renderer2);
      lambda12 = new a_2(false, -1593508381, ElementRendererSwitch.renderer3);
      lambda13 = new a_2(false, -1338791839, ElementRendererSwitch.renderer4);
      lambda14 = new a_2(false, -1084075297, ElementRendererSwitch.renderer5);
      lambda15 = new a_2(false, 1386869259, ElementRendererSwitch.renderer6);
      lambda16 = new a_2(false, -1005532855, ElementRendererSwitch.renderer7);
      lambda17 = new a_2(false, 1827622817, ElementRendererSwitch.renderer8);
      lambda18 = new a_2(false, -882505313, ElementRendererSwitch.renderer9);
      lambda19 = new a_2(false, -1093099217, ElementRendererSwitch.renderer10);
      // The last three fields take renderer12 to renderer14, which fills the gap left between
      // renderer11 and renderer15.
      lambda20 = new a_2(false, -279872259, ElementRendererSwitch.renderer12);
      lambda21 = new a_2(false, 393353535, ElementRendererSwitch.renderer13);
      lambda22 = new a_2(false, -677729313, ElementRendererSwitch.renderer14);
   }
}
