package markdown;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds twenty-two shared ComposableLambda instances that are built once when the class is initialized. Every
 * reader gets the same object, so changing one field's argument affects all of its users.
 */
public abstract class ComposableSingletons {
   
   public static final ComposableLambda lambda1;
   
   public static final ComposableLambda lambda2;
   
   public static final ComposableLambda lambda3;
   
   public static final ComposableLambda lambda4;
   
   public static final ComposableLambda lambda5;
   
   public static final ComposableLambda lambda6;
   
   public static final ComposableLambda lambda7;
   
   public static final ComposableLambda lambda8;
   
   public static final ComposableLambda lambda9;
   
   public static final ComposableLambda lambda10;
   
   public static final ComposableLambda lambda11;
   
   public static final ComposableLambda lambda12;
   
   public static final ComposableLambda lambda13;
   
   public static final ComposableLambda lambda14;
   
   public static final ComposableLambda lambda15;
   
   public static final ComposableLambda lambda16;
   
   public static final ComposableLambda lambda17;
   
   public static final ComposableLambda lambda18;
   
   public static final ComposableLambda lambda19;
   
   public static final ComposableLambda lambda20;
   
   public static final ComposableLambda lambda21;
   
   public static final ComposableLambda lambda22;

   // Each singleton wraps one shared renderer instance under its own composable key.
   static {
      // Each entry passes its own int key and false, and no two keys here are the same. Field
      // numbers and renderer numbers do not follow the same order, so match each field to its
      // renderer by reading the line, not by counting.
      lambda1 = ComposableLambdaKt.composableLambdaInstance(-292072223, false, ElementRendererSwitch.rendererOfIndex0);
      lambda2 = ComposableLambdaKt.composableLambdaInstance(-759213025, false, ElementRendererSwitch.rendererOfIndex11);
      lambda3 = ComposableLambdaKt.composableLambdaInstance(-1142760440, false, ElementRendererSwitch.rendererOfIndex15);
      lambda4 = ComposableLambdaKt.composableLambdaInstance(-506425262, false, ElementRendererSwitch.rendererOfIndex16);
      lambda5 = ComposableLambdaKt.composableLambdaInstance(948911470, false, ElementRendererSwitch.rendererOfIndex17);
      lambda6 = ComposableLambdaKt.composableLambdaInstance(233437661, false, ElementRendererSwitch.rendererOfIndex18);
      lambda7 = ComposableLambdaKt.composableLambdaInstance(-1907622657, false, ElementRendererSwitch.rendererOfIndex19);
      lambda8 = ComposableLambdaKt.composableLambdaInstance(-1453598561, false, ElementRendererSwitch.rendererOfIndex20);
      lambda9 = ComposableLambdaKt.composableLambdaInstance(1937309289, false, ElementRendererSwitch.rendererOfIndex21);
      // From here, lambda10 through lambda19 take renderer1 through renderer10, one number behind
      // the field. Earlier fields already took renderer11 and renderer15 to renderer21.
      lambda10 = ComposableLambdaKt.composableLambdaInstance(-2102941465, false, ElementRendererSwitch.rendererOfIndex1);
      lambda11 = ComposableLambdaKt.composableLambdaInstance(-1848224923, false, ElementRendererSwitch.rendererOfIndex2);
      lambda12 = ComposableLambdaKt.composableLambdaInstance(-1593508381, false, ElementRendererSwitch.rendererOfIndex3);
      lambda13 = ComposableLambdaKt.composableLambdaInstance(-1338791839, false, ElementRendererSwitch.rendererOfIndex4);
      lambda14 = ComposableLambdaKt.composableLambdaInstance(-1084075297, false, ElementRendererSwitch.rendererOfIndex5);
      lambda15 = ComposableLambdaKt.composableLambdaInstance(1386869259, false, ElementRendererSwitch.rendererOfIndex6);
      lambda16 = ComposableLambdaKt.composableLambdaInstance(-1005532855, false, ElementRendererSwitch.rendererOfIndex7);
      lambda17 = ComposableLambdaKt.composableLambdaInstance(1827622817, false, ElementRendererSwitch.rendererOfIndex8);
      lambda18 = ComposableLambdaKt.composableLambdaInstance(-882505313, false, ElementRendererSwitch.rendererOfIndex9);
      lambda19 = ComposableLambdaKt.composableLambdaInstance(-1093099217, false, ElementRendererSwitch.rendererOfIndex10);
      // The last three fields take renderer12 to renderer14, which fills the gap left between
      // renderer11 and renderer15.
      lambda20 = ComposableLambdaKt.composableLambdaInstance(-279872259, false, ElementRendererSwitch.rendererOfIndex12);
      lambda21 = ComposableLambdaKt.composableLambdaInstance(393353535, false, ElementRendererSwitch.rendererOfIndex13);
      lambda22 = ComposableLambdaKt.composableLambdaInstance(-677729313, false, ElementRendererSwitch.rendererOfIndex14);
   }
}
